package me.talrezo.bingo.api.data

/**
 * The bingo stats of one player.
 */
interface IBingoPlayerStats {
    /** The number of games the player has played. */
    val gamesPlayed: Long

    /** The id of the team the player has played in most often (for example "red"), or null before any game. */
    val favoriteTeam: String?
}
