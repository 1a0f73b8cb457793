package me.talrezo.bingo.platform.scoreboard

import net.minecraft.class_2561
import net.minecraft.server.MinecraftServer

interface IScoreboardManager {
    /** Shows [scores] (by holder, in order) in the sidebar of [server] under [title]. */
    fun setSidebar(server: MinecraftServer, title: class_2561, scores: Map<String, Int>)

    fun clearSidebar(server: MinecraftServer)
}
