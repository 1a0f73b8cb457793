/*
 * The sound categories IPlayerHandle.playSound accepts: MASTER and PLAYERS only.
 */
package me.talrezo.bingo.platform

enum class PlayerSoundCategory { MASTER, PLAYERS }
