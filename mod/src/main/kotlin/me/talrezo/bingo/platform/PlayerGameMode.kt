/*
 * The four game modes an IPlayerHandle can read or set.
 */
package me.talrezo.bingo.platform

enum class PlayerGameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
