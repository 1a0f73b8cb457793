/*
 * The two sounds IPlayerHandle.playSound can play, chosen by enum name.
 */
package me.talrezo.bingo.platform

enum class PlayerSoundEvent { EXPERIENCE_ORB_PICKUP, PLAYER_LEVELUP }
