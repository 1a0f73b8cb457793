package me.talrezo.bingo.common.card

import kotlinx.serialization.Serializable
import net.minecraft.class_3222

/** A player as a team remembers them. */
@Serializable
data class BingoPlayerProfile(val uuid: String, val name: String) {
    companion object {
        fun fromPlayer(player: class_3222) = BingoPlayerProfile(player.method_5845(), player.method_5820())
    }
}
