/*
 * Subscribes once to the platform's server events in its constructor. For each event it looks up
 * the game scope of that server, and when no scope is open the event is dropped.
 */
package me.talrezo.bingo.common.event

import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.scope.ScopeManager
import me.talrezo.bingo.platform.IServerEvents
import me.talrezo.bingo.platform.event.model.ActionResult
import net.minecraft.server.MinecraftServer

/** Feeds the server's events into the open game scope's events. */
class EventManager(
    private val scopeManager: ScopeManager,
    private val serverPacketEvents: ServerPacketEvents,
) {
    init {
        val serverEvents = scopeManager.koin.get<IServerEvents>()
        serverEvents.onTickEnd { server ->
            val events = events(server) ?: return@onTickEnd
            events.onGameTick(Unit)
            // onGameTick fires on every tick and onUpdateTick on every 20th. For example, tick 40
            // fires both and tick 41 fires only onGameTick.
            if (server.method_3780() % 20 == 0) events.onUpdateTick(Unit)
        }
        serverEvents.onPlayerJoin { events(it.server)?.onPlayerJoin(it.player) }
        serverEvents.onPlayerDisconnect { events(it.server)?.onPlayerLeave(it.player) }
        serverEvents.onAfterRespawn { events(it.server)?.onPlayerRespawn(it.player) }
        serverEvents.onUseEntity { event ->
            val interactions = BingoKoin.getScope(event.player.field_13995)?.get<InteractionEntityEvents>()
            // Returns SUCCESS only when this game holds a listener for that entity. Every other
            // use, and any use with no open scope, returns PASS.
            if (interactions?.interact(event.entity, event.player) == true) ActionResult.SUCCESS else ActionResult.PASS
        }
    }

    private fun events(server: MinecraftServer) = BingoKoin.getScope(server)?.get<ScopedEvents>()
}
