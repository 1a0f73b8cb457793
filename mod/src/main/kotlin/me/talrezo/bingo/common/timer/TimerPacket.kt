package me.talrezo.bingo.common.timer

import kotlinx.serialization.Serializable

/** Tells a client how long the game has left. */
@Serializable
data class TimerPacket(val secondsRemaining: Int)
