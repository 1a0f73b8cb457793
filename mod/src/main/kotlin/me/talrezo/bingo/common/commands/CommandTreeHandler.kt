package me.talrezo.bingo.common.commands

import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.GameState
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

/** Sends players their command tree again when what they may run changes. */
class CommandTreeHandler(
    private val server: MinecraftServer,
    events: ScopedEvents,
) {
    init {
        GameState.entries.forEach { state ->
            events.onEnter(state) { server.method_3760().method_14571().forEach(::update) }
        }
    }

    fun update(player: class_3222) = server.method_3734().method_9241(player)
}
