package me.talrezo.bingo.common.config

import kotlinx.serialization.Serializable

/** One player's preferences (config/bingo/players.json). */
@Serializable
data class PlayerSettings(
    var bossbar: Boolean = true,
    var scoreboard: Boolean = true,
    var scoreboardAutoHide: Boolean = false,
    var leadingMessages: Boolean = true,
    var scoreMessages: Boolean = true,
    var nightVision: Boolean = true,
)
