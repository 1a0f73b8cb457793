package me.talrezo.bingo.common.config

import kotlinx.serialization.Serializable

/** The server-wide settings (config/bingo/config.json); [options] are each new game's defaults. */
@Serializable
data class BingoConfig(
    var overwrite: Boolean = true,
    var options: BingoOptions = BingoOptions(),
    var client: ClientConfig = ClientConfig(),
    var nightVisionInPostgame: Boolean = true,
    var nightVisionInSpectator: Boolean = true,

    var autoShutDownInPostgame: Boolean = true,

    // setting this to TRUE skips the world-close process, which is unsafe
    var unsafeSkipWorldClose: Boolean = false,
)
