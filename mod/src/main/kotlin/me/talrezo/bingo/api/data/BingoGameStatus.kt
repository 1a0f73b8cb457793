/*
 * Lists the four status values a bingo game can report.
 */
package me.talrezo.bingo.api.data

enum class BingoGameStatus {
    PREGAME,
    PLAYING,
    POSTGAME,
    STARTING
}
