/*
 * Registers a global disconnect listener that stops the server once the game is in POSTGAME,
 * autoShutDownInPostgame is set and nobody else is online. Because the listener is global, each
 * disconnect looks up that server's game scope and does nothing when there is none.
 */
package me.talrezo.bingo.common.autorestart

import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import org.slf4j.Logger

/** When the last player leaves a finished game, the server stops, to start again for the next one. */
class RestartOnLeaveController(
    private val logger: Logger,
    private val config: BingoConfig,
) {
    init {
        ServerPlayConnectionEvents.DISCONNECT.register { handler, server ->
            val state = BingoKoin.getScope(server)?.get<BingoState>() ?: return@register
            // The leaving player is filtered out, so the check asks whether anyone else remains.
            val others = server.method_3760().method_14571().filter { it != handler.field_14140 }
            if (config.autoShutDownInPostgame && state.state == GameState.POSTGAME && others.isEmpty()) {
                logger.info("The last player left the finished game: restarting")
                server.method_3747(false)
            }
        }
    }
}
