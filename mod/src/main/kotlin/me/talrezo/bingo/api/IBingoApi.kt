package me.talrezo.bingo.api

import java.util.UUID

import me.talrezo.bingo.api.data.IBingoGame
import me.talrezo.bingo.api.data.IBingoPlayerStats
import me.talrezo.bingo.api.data.IBingoTeams

interface IBingoApi {
    /**
     * Gets the current [IBingoGame] instance
     */
    val game: IBingoGame

    /**
     * Gets the current bingo teams for this game
     */
    val teams: IBingoTeams

    /**
     * Gets stats for the player with the given UUID; BingoApi.getPlayerStats delegates here.
     */
    fun getPlayerStats(id: UUID): IBingoPlayerStats
}
