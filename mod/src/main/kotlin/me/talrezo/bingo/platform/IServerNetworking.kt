package me.talrezo.bingo.platform

import net.minecraft.class_2960
import net.minecraft.class_3222

interface IServerNetworking {
    /** Sends [payload] to [player] on the mod's [channel]. */
    fun send(player: class_3222, channel: class_2960, payload: ByteArray)
}
