/*
 * Entering POSTGAME with autoShutDownInPostgame set schedules a restart DELAY ahead in the shared
 * RestartTimerState. Each update tick then reads that time, warns online players at set seconds,
 * and stops the server once the time has passed, clearing the timer first. Setting restartAt to
 * null anywhere else cancels the restart.
 */
package me.talrezo.bingo.common.autorestart

import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.utils.sendWarningMessage
import net.minecraft.server.MinecraftServer
import org.slf4j.Logger

/** After the game the server restarts, a minute later, unless /restart abort stops it. */
class RestartTimerController(
    events: ScopedEvents,
    private val logger: Logger,
    private val server: MinecraftServer,
    private val timer: RestartTimerState,
    private val config: BingoConfig,
    private val text: TextProvider,
) {
    init {
        events.onEnter(GameState.POSTGAME) {
            if (!config.autoShutDownInPostgame) return@onEnter
            timer.restartAt = Clock.System.now() + DELAY
            logger.info("The server restarts in $DELAY")
        }

        events.onUpdateTick {
            val restartAt = timer.restartAt ?: return@onUpdateTick
            // inWholeSeconds truncates, so 0.4 s left counts as 0 and triggers the restart below.
            val secondsLeft = (restartAt - Clock.System.now()).inWholeSeconds
            if (secondsLeft <= 0) {
                timer.reset()
                server.method_3747(false)
            } else if (secondsLeft % 15 == 0L || secondsLeft <= 5) {
                // This warns when the whole seconds left are a multiple of 15 or at most 5: 60,
                // 45, 30, 15, then 5 down to 1.
                server.method_3760().method_14571().forEach { it.sendWarningMessage("The server restarts in $secondsLeft seconds. Run /restart abort to stay.") }
            }
        }
    }

    private companion object {
        val DELAY = 60.seconds
    }
}
