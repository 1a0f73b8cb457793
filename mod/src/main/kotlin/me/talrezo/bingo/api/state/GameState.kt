/*
 * Defines GameState as a named state carrying a BingoGameStatus, plus the built-in states of a
 * round. Identity rests on identifier alone, so a state rebuilt by deserialization or by another
 * constructor call matches the built-in constant of the same name and can key maps or serve in
 * GameAction transitions.
 */
package me.talrezo.bingo.api.state

import kotlin.jvm.JvmField

import kotlinx.serialization.Serializable

import me.talrezo.bingo.api.data.BingoGameStatus

/**
 * A [GameState] represents a coarse-grain state of a [me.talrezo.bingo.api.data.IBingoGame], including its
 * [BingoGameStatus].
 */
@Serializable
class GameState(val identifier: String, val status: BingoGameStatus) {
    /**
     * The status is ignored: two states with the same identifier but different statuses are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is GameState && other.identifier == identifier
    }

    /**
     * Hashes only identifier, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    /**
     * Prints just the identifier, for example "countdown".
     */
    override fun toString(): String {
        return identifier
    }

    /**
     * Several states share a status: STARTING and PRELOADING still report PREGAME, and the status
     * first becomes STARTING at LOADING.
     */
    companion object {
        /**
         * UNINITIALIZED reports PREGAME status, so status alone cannot tell it apart from PREGAME.
         */
        @JvmField
        val UNINITIALIZED = GameState("uninitialized", BingoGameStatus.PREGAME)

        /**
         * PREGAME: The state occurs between the game being created (status = [BingoGameStatus.PREGAME]) and starting ([BingoGameStatus.STARTING]).
         */
        @JvmField
        val PREGAME = GameState("pregame", BingoGameStatus.PREGAME)

        /**
         * LOBBY_EDITOR: the state in which the lobby editor is active.
         */
        @JvmField
        val LOBBY_EDITOR = GameState("lobby_editor", BingoGameStatus.PREGAME)

        /**
         * STARTING: The state in which the game is starting (status is still [BingoGameStatus.PREGAME]).
         * Card generation has not started yet.
         */
        @JvmField
        val STARTING = GameState("starting", BingoGameStatus.PREGAME)

        /**
         * PRELOADING: Maps may be unzipped prior to card generation (separately from the playing world)
         */
        @JvmField
        val PRELOADING = GameState("preloading", BingoGameStatus.PREGAME)

        /**
         * LOADING: The card is generated in this step while the playing dimension is initialized
         */
        @JvmField
        val LOADING = GameState("loading", BingoGameStatus.STARTING)

        /**
         * COUNTDOWN: The game is ready to start, and is waiting for countdown to complete
         */
        @JvmField
        val COUNTDOWN = GameState("countdown", BingoGameStatus.STARTING)

        /**
         * PLAYING: The countdown is complete, and the game round is ongoing (i.e. status = [BingoGameStatus.PLAYING]).
         */
        @JvmField
        val PLAYING = GameState("playing", BingoGameStatus.PLAYING)

        /**
         * POSTGAME: The state occurs after the game is complete (status = [BingoGameStatus.POSTGAME]).
         */
        @JvmField
        val POSTGAME = GameState("postgame", BingoGameStatus.POSTGAME)

        /**
         * STARTING_NEXT_ROUND keeps POSTGAME status; START's initial map has no entry for it, so
         * START.getNext on it returns the default, STARTING.
         */
        @JvmField
        val STARTING_NEXT_ROUND = GameState("starting_next_round", BingoGameStatus.POSTGAME)
    }

}
