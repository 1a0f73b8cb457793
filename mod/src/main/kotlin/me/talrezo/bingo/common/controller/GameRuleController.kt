/*
 * Recomputes every rule from scratch on each state entry and each config change, so the result
 * depends only on the current state and options.
 */
package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import net.minecraft.class_1928
import net.minecraft.server.MinecraftServer

/** The game rules: the lobby keeps inventories and stops the clock; the game follows its options. */
class GameRuleController(
    events: ScopedEvents,
    private val server: MinecraftServer,
    private val options: BingoOptions,
    private val state: BingoState,
) {
    init {
        GameState.entries.forEach { events.onEnter(it) { update() } }
        events.onChangeConfig { update() }
    }

    fun update() {
        val rules = server.method_3767()
        val playing = state.state == GameState.PLAYING || state.state == GameState.POSTGAME
        // Outside a game this rule is forced on. During a game it follows the keep-inventory
        // option.
        rules.method_20746(class_1928.field_19389).method_20758(!playing || options.isKeepInventory, server)
        // On only in PLAYING and POSTGAME.
        rules.method_20746(class_1928.field_19396).method_20758(playing, server)
        server.method_3815(playing && options.isPvpEnabled)
    }
}
