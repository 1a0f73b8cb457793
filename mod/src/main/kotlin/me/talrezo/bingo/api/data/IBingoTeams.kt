package me.talrezo.bingo.api.data

/**
 * The teams of the current game.
 */
interface IBingoTeams
