package me.talrezo.bingo.api

import java.util.UUID

import me.talrezo.bingo.api.data.BingoGame
import me.talrezo.bingo.api.data.IBingoPlayerStats
import me.talrezo.bingo.api.data.IBingoTeams

interface IBingoApi {
    /**
     * Gets the current [BingoGame] instance
     */
    val game: BingoGame

    /**
     * Gets the current bingo teams for this game
     */
    val teams: IBingoTeams

    /**
     * Gets stats for the player with the given UUID; BingoApi.getPlayerStats delegates here.
     */
    fun getPlayerStats(id: UUID): IBingoPlayerStats
}
