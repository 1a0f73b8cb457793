/*
 * setSidebar creates the objective on first use and then keeps its holders in step with the given
 * map. clearSidebar removes the objective when it exists.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.scoreboard.IScoreboardManager
import net.minecraft.class_2561
import net.minecraft.server.MinecraftServer

/** The sidebar as the server scoreboard's objective "bingo". */
class ScoreboardManager : IScoreboardManager {
    override fun setSidebar(server: MinecraftServer, title: class_2561, scores: Map<String, Int>) {
        val scoreboard = server.method_3845()
        // The title is set even on a fresh objective, so an existing one picks up a changed title.
        val objective = scoreboard.method_1170(OBJECTIVE) ?: scoreboard.method_1168(OBJECTIVE, title)
        objective.method_1121(title)
        // Holders missing from scores are removed first: old {A, B} and new {B, C} drop A, then
        // set B and C.
        objective.scores().keys.filter { it !in scores }.forEach { scoreboard.method_1155(it, objective) }
        scores.forEach { (holder, score) -> scoreboard.method_1180(holder, objective, score) }
        scoreboard.method_1158(objective)
    }

    override fun clearSidebar(server: MinecraftServer) {
        val scoreboard = server.method_3845()
        scoreboard.method_1170(OBJECTIVE)?.let { scoreboard.method_1194(it) }
    }

    private companion object {
        const val OBJECTIVE = "bingo"
    }
}
