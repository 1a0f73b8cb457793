package me.talrezo.bingo.common.scope

import kotlin.reflect.typeOf
import me.talrezo.bingo.common.commonInit
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.platform.IPersistentStateManager
import me.talrezo.bingo.platform.IServerEvents
import net.minecraft.server.MinecraftServer
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.slf4j.Logger

/**
 * Opens the game scope when the server has started, over the game state saved in the overworld
 * (or a new one), and saves the state and closes the scope when the server stops.
 */
class ScopeManager(
    val koin: Koin,
    private val logger: Logger,
    private val persistentStateManager: IPersistentStateManager,
) {
    init {
        val serverEvents = koin.get<IServerEvents>()
        serverEvents.onServerStarted { open(it) }
        serverEvents.onServerStopped { close(it) }
    }

    fun open(server: MinecraftServer): Scope {
        val state = persistentStateManager.getFromWorld(server.method_30002(), STATE_ID, typeOf<BingoState>()) { BingoState() }
        logger.info("Opening the game in state ${state.state}")
        val scope = koin.createScope(BingoKoin.scopeId(server), named<BingoContext>(), BingoContext(server, state))
        scope.commonInit()
        // A game in the lobby enters it, so that the lobby and its menu are set up; a game saved
        // later goes on where it was.
        if (state.state == GameState.PREGAME) scope.get<ScopedEvents>().enter(GameState.PREGAME, GameState.PREGAME)
        return scope
    }

    fun close(server: MinecraftServer) {
        val scope = BingoKoin.getScope(server) ?: return
        persistentStateManager.put(server.method_30002(), STATE_ID, typeOf<BingoState>(), scope.get<BingoState>())
        logger.info("Closing the game")
        scope.close()
    }

    private companion object {
        const val STATE_ID = "bingo_state"
    }
}
