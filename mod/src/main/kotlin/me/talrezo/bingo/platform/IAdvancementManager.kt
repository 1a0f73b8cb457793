package me.talrezo.bingo.platform

import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

interface IAdvancementManager {
    fun getAdvancement(server: MinecraftServer, id: class_2960): IAdvancementHandle?
    fun clearAdvancements(player: class_3222)
    /** Whether [player] has every criterion of the advancement [id]. */
    fun hasAdvancement(player: class_3222, id: class_2960): Boolean
}
