/*
 * Tracks play time and ends the game once the configured limit is reached. Entering PLAYING from
 * another state records startedAt. On each game tick while PLAYING, the check records updatedAt
 * and adds any gap over one second to timeOffline. It then compares the in-game duration from
 * state with the limit and calls gameService.end with a timer reason.
 */
package me.talrezo.bingo.common.timer

import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.Clock

import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.scope.BingoComponent
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey

import org.slf4j.Logger

class TimerCheck(
    events: ScopedEvents,
    private val state: BingoState,
    private val options: BingoOptions,
    private val gameService: GameService,
    private val log: Logger,
    private val textProvider: TextProvider,
) : BingoComponent() {

    init {
        // Re-entering PLAYING from PLAYING is ignored, so startedAt is set only on a real
        // transition into play.
        events.onEnter(GameState.PLAYING) { prevState ->
            if (prevState == GameState.PLAYING) return@onEnter

            // Record the start of the game
            state.startedAt = Clock.System.now()
        }

        /**
         * Update the game timer, and check if it's expired
         */
        events.onGameTick {
            if (state.state != GameState.PLAYING) return@onGameTick

            val now = Clock.System.now()
            val previous = state.updatedAt

            if (previous != null) {
                val duration = (now - previous)
                // If a "long duration" has passed, the server was probably offline!
                if (duration > 1.seconds) {
                    log.info("Game was inactive for $duration - updating timer")

                    state.timeOffline += duration
                }
            }
            // This is updated every tick, so the next gap is measured from this tick.
            state.updatedAt = now

            val duration = state.ingameDuration()
            val timeLimit = options.timeLimit
            // If either value is null, no end is triggered: there is no limit, or no duration is
            // available.
            if (duration != null && timeLimit != null && duration >= timeLimit) {
                gameService.end(textProvider.string(StringKey.GameEndReasonTimer).string)
            }
        }
    }
}
