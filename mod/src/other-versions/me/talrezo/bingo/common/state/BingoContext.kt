/*
 * Pairs the server with its BingoState and adds handles that are looked up lazily on first access
 * and then cached: a matching world, a bossbar, and scoreboard objectives keyed by team. config
 * always reads through to state, so it follows any change to the state's config.
 */
package me.talrezo.bingo.common.state

import me.talrezo.bingo.platform.IObjectiveHandle
import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.integrations.BossBarController
import me.talrezo.bingo.common.integrations.ScoreboardController
import me.talrezo.bingo.common.menu.MenuInstance
import net.minecraft.class_3002
import net.minecraft.class_3218
import net.minecraft.server.MinecraftServer

class BingoContext(
    val server: MinecraftServer,
    val state: BingoState
) {
    /**
     * The !! throws on first access if no entry matches LOBBY_WORLD_ID, and lazy caches only
     * successful results, so a later access retries the lookup.
     */
    val lobbyWorld: class_3218 by lazy {
        server.method_3738()
            .firstOrNull { it.method_27983().method_29177() == LOBBY_WORLD_ID }!!
    }

    val bossBar: class_3002 by lazy {
        BossBarController.getBossbar(server)
    }

    val scoreboards: Map<BingoTeam, IObjectiveHandle> by lazy {
        ScoreboardController.getScoreboards(server)
    }

    val config: BingoConfig get() = state.config

    var menu: MenuInstance? = null

    /**
     * These allow destructuring, as in val (server, state) = context.
     */
    operator fun component1(): MinecraftServer = server

    operator fun component2(): BingoState = state
}
