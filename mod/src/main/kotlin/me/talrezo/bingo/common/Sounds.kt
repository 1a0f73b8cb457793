/*
 * Each cue plays one fixed sound to the given player, always with the same two 1f arguments; the
 * calls share no state.
 */
package me.talrezo.bingo.common

import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

/** The game's sound cues, played to one player. */
object Sounds {
    fun playGameOver(player: class_3222) {
        player.method_17356(class_3417.field_14709, class_3419.field_15250, 1f, 1f)
    }

    fun playTeamChanged(player: class_3222) {
        player.method_17356(class_3417.field_14627, class_3419.field_15250, 1f, 1f)
    }
}
