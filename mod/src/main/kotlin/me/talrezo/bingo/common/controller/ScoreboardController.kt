/*
 * Refreshes once a second in PLAYING and POSTGAME, so the last scores stay shown after the game.
 * The sidebar is cleared on entering the lobby.
 */
package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.platform.scoreboard.IScoreboardManager
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.server.MinecraftServer

/** The sidebar of a running game: each team's items. */
class ScoreboardController(
    events: ScopedEvents,
    private val server: MinecraftServer,
    private val state: BingoState,
    private val scoreboardManager: IScoreboardManager,
) {
    init {
        events.onUpdateTick {
            if (state.state == GameState.PLAYING || state.state == GameState.POSTGAME) {
                // Each call passes the full map of teams to item counts, rebuilt from
                // registeredTeams. The keys are the teams' display strings, so two teams with the
                // same text share one entry, and the later one wins in associate.
                scoreboardManager.setSidebar(
                    server,
                    class_2561.method_43470("BINGO Items").method_27692(class_124.field_1054),
                    state.registeredTeams.associate { it.text().string to it.score.items },
                )
            }
        }
        events.onEnter(GameState.PREGAME) { scoreboardManager.clearSidebar(server) }
    }
}
