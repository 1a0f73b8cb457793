/*
 * Refreshes only in PLAYING and POSTGAME, once a second. Entering the lobby drops the bar, so the
 * first update of the next game creates a new one under the same id.
 */
package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.class_2960
import net.minecraft.server.MinecraftServer

/** The boss bar of a running game: the time left, shown to the players whose settings want it. */
class BossBarController(
    events: ScopedEvents,
    private val server: MinecraftServer,
    private val options: BingoOptions,
    private val state: BingoState,
    private val playerSettingsService: PlayerSettingsService,
    private val text: TextProvider,
) {
    private val id = class_2960("bingo", "timer")

    init {
        events.onUpdateTick { update() }
        events.onEnter(GameState.PREGAME) { server.method_3837().method_12971(id)?.let { server.method_3837().method_12973(it) } }
    }

    fun update() {
        if (state.state != GameState.PLAYING && state.state != GameState.POSTGAME) return
        val timeRemaining = state.formatTimeRemaining()
        // Reuses the bar stored under id, or creates it with the current text. The text is set
        // again below, so a reused bar also shows the current time.
        val bossBar = server.method_3837().method_12971(id) ?: server.method_3837().method_12970(id, timeRemaining)
        bossBar.method_5413(timeRemaining)
        val timeLimit = options.timeLimit
        val duration = state.ingameDuration()
        // Progress is the share of the time limit still left, clamped to 0..1; for example, 15
        // minutes played of a 60-minute limit gives 0.75. With no limit or no start, the bar stays
        // full.
        bossBar.method_5408(if (timeLimit == null || duration == null) 1f else (1 - (duration / timeLimit).toFloat()).coerceIn(0f, 1f))
        for (player in server.method_3760().method_14571()) {
            // Players are added or removed on every update, so a toggled setting shows within a
            // second.
            if (playerSettingsService.getPlayer(player).bossbar) bossBar.method_14088(player) else bossBar.method_14089(player)
        }
    }
}
