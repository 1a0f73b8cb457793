/*
 * Declares the three bingo modes as a fixed set of enum constants.
 */
package me.talrezo.bingo.config

enum class BingoMode {
    STANDARD,
    LOCKOUT,
    INVENTORY,
}
