/*
 * Maps each GameState to the state an action leads to, falling back to a default for unmapped
 * states; insertAfter splices a new step into that chain.
 */
package me.talrezo.bingo.api.state

import kotlin.jvm.JvmField

/**
 * A [GameAction] represents a type of operation on the game which is consumed by the [me.talrezo.bingo.api.data.IBingoGame], such as starting or ending the game.
 */
class GameAction(internal val default: GameState, vararg states: Pair<GameState, GameState>) {
    internal val states = mutableMapOf(*states)

    /**
     * For START, PREGAME is unmapped so it yields STARTING, while COUNTDOWN yields PLAYING.
     */
    fun getNext(current: GameState): GameState {
        return states[current] ?: default
    }

    /**
     * Example: insertAfter(LOADING, X) first reads COUNTDOWN, then maps LOADING to X and X to
     * COUNTDOWN; if previous was unmapped, X leads to the default.
     */
    fun insertAfter(previous: GameState, next: GameState) {
        val target = getNext(previous)
        states[previous] = next
        states[next] = target
    }

    /**
     * These shared instances are mutable, so insertAfter on them changes the flow for every
     * caller.
     */
    companion object {
        /**
         * START: A set of states that occur between PREGAME and PLAYING
         */
        @JvmField
        val START = GameAction(
            default = GameState.STARTING,
            GameState.STARTING to GameState.PRELOADING,
            GameState.PRELOADING to GameState.LOADING,
            GameState.LOADING to GameState.COUNTDOWN,
            GameState.COUNTDOWN to GameState.PLAYING
        )

        /**
         * END: POSTGAME is the terminal state of a game round, and is the only post-PLAYING state by default
         */
        @JvmField
        val END = GameAction(
            default = GameState.POSTGAME
        )
    }
}
