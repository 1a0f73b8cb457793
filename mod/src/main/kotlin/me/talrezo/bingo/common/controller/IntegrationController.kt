package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.integrations.ChunkyIntegration
import net.minecraft.server.MinecraftServer

/** In the lobby, the game's area is pre-generated where the mod for it is installed. */
class IntegrationController(
    events: ScopedEvents,
    private val server: MinecraftServer,
    private val chunky: ChunkyIntegration,
) {
    init {
        events.onEnter(GameState.PREGAME) {
            val options = BingoKoin.getScope(server)?.get<BingoOptions>() ?: return@onEnter
            chunky.pregenerate(options.dimension, 0, 0, options.spawnDistance + 256)
        }
    }
}
