/*
 * Game phases, each carrying a color prefix and a status label.
 */
package me.talrezo.bingo.common.state

enum class GameState(val color: String, val motd: String) {

    PREGAME("§a", "PRE-GAME"),
    COUNTDOWN("§c", "IN-GAME"),
    PLAYING("§c", "IN-GAME"),
    POSTGAME("§6", "POST-GAME"),
}
