/*
 * Converts game modes, sound events and sound categories between the platform enums and the game's
 * own values, in both directions for game modes.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.PlayerGameMode
import me.talrezo.bingo.platform.PlayerSoundCategory
import me.talrezo.bingo.platform.PlayerSoundEvent
import net.minecraft.class_1934
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_3419

/**
 * Any value not matched, class_1934.field_9215 included, becomes SURVIVAL, so SURVIVAL round-trips
 * through both functions.
 */
fun class_1934.toGameMode(): PlayerGameMode = when (this) {
    class_1934.field_9220 -> PlayerGameMode.CREATIVE
    class_1934.field_9216 -> PlayerGameMode.ADVENTURE
    class_1934.field_9219 -> PlayerGameMode.SPECTATOR
    else -> PlayerGameMode.SURVIVAL
}

/**
 * A when with no else, so a new PlayerGameMode value fails to compile until it is mapped here; the
 * sound mappings below work the same way.
 */
fun PlayerGameMode.toGameMode(): class_1934 = when (this) {
    PlayerGameMode.SURVIVAL -> class_1934.field_9215
    PlayerGameMode.CREATIVE -> class_1934.field_9220
    PlayerGameMode.ADVENTURE -> class_1934.field_9216
    PlayerGameMode.SPECTATOR -> class_1934.field_9219
}

fun PlayerSoundEvent.toSoundEvent(): class_3414 = when (this) {
    PlayerSoundEvent.EXPERIENCE_ORB_PICKUP -> class_3417.field_14627
    PlayerSoundEvent.PLAYER_LEVELUP -> class_3417.field_14709
}

fun PlayerSoundCategory.toSoundCategory(): class_3419 = when (this) {
    PlayerSoundCategory.MASTER -> class_3419.field_15250
    PlayerSoundCategory.PLAYERS -> class_3419.field_15248
}
