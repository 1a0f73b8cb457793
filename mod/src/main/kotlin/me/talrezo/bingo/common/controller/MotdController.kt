package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.GameState
import net.minecraft.server.MinecraftServer

/** The server's message of the day shows the game's state. */
class MotdController(events: ScopedEvents, private val server: MinecraftServer) {
    init {
        // Each state refreshes the text, so a state added to the enum needs no extra wiring.
        GameState.entries.forEach { state ->
            events.onEnter(state) { updateMotd(state) }
        }
    }

    fun updateMotd(state: GameState) {
        server.method_3834("${state.color}[${state.motd}]§f BINGO")
    }
}
