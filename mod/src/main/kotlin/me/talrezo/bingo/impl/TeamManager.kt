/*
 * Reads and changes a player's scoreboard team on the server's method_3845 scoreboard, keyed by
 * the player's method_5820 value.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.ITeamManager
import net.minecraft.class_124
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

class TeamManager(private val server: MinecraftServer) : ITeamManager {
    override fun getTeamName(player: class_3222): String? =
        server.method_3845().method_1164(player.method_5820())?.method_1197()

    override fun setTeam(player: class_3222, name: String?, color: class_124) {
        val scoreboard = server.method_3845()
        // A null name removes the player from any team and skips the team lookup entirely.
        if (name == null) {
            scoreboard.method_1195(player.method_5820())
            return
        }
        // An existing team keeps its colour; color is applied only to a team created here.
        val team = scoreboard.method_1153(name) ?: scoreboard.method_1171(name).also { it.method_1141(color) }
        scoreboard.method_1172(player.method_5820(), team)
    }
}
