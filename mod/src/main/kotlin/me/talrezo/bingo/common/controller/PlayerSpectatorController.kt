/*
 * Runs once a second and only in PLAYING, checking every online player against
 * TeamService.isPlaying. A player who joins a team stops getting the message within a second.
 */
package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.server.MinecraftServer

/** Players without a team during the game are told they spectate it. */
class PlayerSpectatorController(
    events: ScopedEvents,
    private val server: MinecraftServer,
    private val state: BingoState,
    private val teamService: TeamService,
) {
    init {
        events.onUpdateTick {
            if (state.state != GameState.PLAYING) return@onUpdateTick
            server.method_3760().method_14571().filter { !teamService.isPlaying(it) }.forEach {
                // The message is sent again every second, so it stays up for as long as the player
                // has no team.
                it.method_7353(class_2561.method_43470("Spectating").method_27692(class_124.field_1080), true)
            }
        }
    }
}
