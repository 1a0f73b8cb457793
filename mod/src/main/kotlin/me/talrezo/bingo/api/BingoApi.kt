package me.talrezo.bingo.api

import java.util.UUID

import me.talrezo.bingo.api.annotations.BingoInternalApi
import me.talrezo.bingo.api.data.IBingoGame
import me.talrezo.bingo.api.data.IBingoPlayerStats
import me.talrezo.bingo.api.data.IBingoTeams

/**
 * A utility class for obtaining bingo information.
 */
object BingoApi {
    /**
     * Null until set is called; every accessor below throws IllegalStateException while it is
     * null.
     */
    private var currentApi: IBingoApi? = null

    /**
     * Sets the current Bingo API instance
     */
    @JvmStatic
    @BingoInternalApi
    fun set(api: IBingoApi?) {
        BingoApi.currentApi = api
    }

    /**
     * Checked on each access, so callers always reach the instance most recently passed to set.
     */
    @JvmStatic
    private val current get() = checkNotNull(currentApi) { "Yet Another Bingo is not initialized!" }

    /**
     * Gets the active [IBingoGame] instance
     */
    @JvmStatic
    val game get() = current.game

    /**
     * Gets the active bingo teams
     */
    @JvmStatic
    val teams get() = current.teams

    /**
     * Gets bingo stats for the player with the given [UUID]
     */
    @JvmStatic
    fun getPlayerStats(id: UUID) = current.getPlayerStats(id)
}
