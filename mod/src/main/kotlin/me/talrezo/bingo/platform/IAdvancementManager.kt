package me.talrezo.bingo.platform

import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

interface IAdvancementManager {
    fun getAdvancement(server: MinecraftServer, id: class_2960): IAdvancementHandle?
    fun clearAdvancements(player: class_3222)
}
