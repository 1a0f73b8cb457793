/*
 * Game phases, each holding a color prefix, a label and its own onEnter listener instance, so
 * handlers are registered per phase.
 */
package me.talrezo.bingo.common.state

import me.talrezo.bingo.common.utils.ContextEventListener

enum class GameState(val color: String, val motd: String) {
    PREGAME("§a", "PRE-GAME"),
    PLAYING("§c", "IN-GAME"),
    POSTGAME("§6", "POST-GAME");

    val onEnter = ContextEventListener<BingoContext, GameState>()
}
