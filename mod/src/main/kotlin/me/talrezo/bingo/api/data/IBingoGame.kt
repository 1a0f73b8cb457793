/*
 * Declares the read surface of one bingo game: its id, coarse status, current GameState and
 * timing. State moves forward through changeState with a GameAction rather than by assigning state
 * directly, and time and timeRemaining both use null to mean absent.
 */
package me.talrezo.bingo.api.data

import java.time.Duration
import java.util.UUID

import me.talrezo.bingo.api.state.GameAction
import me.talrezo.bingo.api.state.GameState

interface IBingoGame {
    /**
     * The game ID (currently a UUID)
     */
    val id: UUID
    /**
     * The current status in [BingoGameStatus]
     */
    val status: BingoGameStatus

    /**
     * The current [GameState] of the game. State changes should occur via [changeState].
     */
    var state: GameState

    /**
     * Runs the next game step in the [GameState], depending on the specified [action].
     */
    fun changeState(action: GameAction)

    /**
     * The duration of the current game, or null if not currently running.
     */
    val time: Duration?

    /**
     * The game time remaining. If null, no time limit.
     */
    val timeRemaining: Duration?
}
