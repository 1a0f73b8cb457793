package me.talrezo.bingo.common.autorestart

import kotlinx.datetime.Instant

/** The game's scheduled restart, if any. */
class RestartTimerState {
    /** When the server restarts, or null when no restart is scheduled. */
    var restartAt: Instant? = null

    val isRunning: Boolean get() = restartAt != null

    fun reset() {
        restartAt = null
    }
}
