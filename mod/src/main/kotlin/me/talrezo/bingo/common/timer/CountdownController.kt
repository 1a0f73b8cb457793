/*
 * Ties the countdown to state changes. Entering COUNTDOWN freezes the tick manager and sends every
 * online player to their spawn point. Entering PLAYING from COUNTDOWN unfreezes it. Each game tick
 * in COUNTDOWN advances the countdown service.
 */
package me.talrezo.bingo.common.timer

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.platform.IStatusEffectsFactory
import me.talrezo.bingo.platform.ITickManager
import net.minecraft.server.MinecraftServer

/** During the countdown the world stands still and the players on teams wait at their spawn points. */
class CountdownController(
    private val server: MinecraftServer,
    private val options: BingoOptions,
    private val state: BingoState,
    events: ScopedEvents,
    private val countdownService: CountdownService,
    private val tickManager: ITickManager,
    private val statusEffectsFactory: IStatusEffectsFactory,
    private val spawnService: SpawnService,
) {
    init {
        events.onEnter(GameState.COUNTDOWN) {
            tickManager.setFrozen(true)
            // Players without a team are sent too, and SpawnService puts them at the world centre.
            server.method_3760().method_14571().forEach { spawnService.teleportPlayer(it) }
        }
        // Only a PLAYING entered from COUNTDOWN unfreezes; any other way into PLAYING leaves the
        // frozen flag as it was.
        events.onEnter(GameState.PLAYING) { prevState ->
            if (prevState == GameState.COUNTDOWN) tickManager.setFrozen(false)
        }
        events.onGameTick {
            if (state.state == GameState.COUNTDOWN) countdownService.tick()
        }
    }
}
