package me.talrezo.bingo.api.data

/**
 * The bingo stats of one player.
 */
interface IBingoPlayerStats
