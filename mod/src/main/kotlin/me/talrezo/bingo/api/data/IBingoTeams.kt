package me.talrezo.bingo.api.data

import java.util.UUID

/**
 * The teams of the current game that have players, each by its id (for example "red").
 */
interface IBingoTeams {
    /** The ids of the teams. */
    val ids: List<String>

    /** The players of the team [id]. */
    fun getPlayers(id: String): List<UUID>

    /** Whether the team [id] has reached the game's goal. */
    fun isWinner(id: String): Boolean
}
