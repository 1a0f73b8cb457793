package me.talrezo.bingo.integrations

import kotlinx.datetime.Clock

import me.talrezo.bingo.Bingo
import me.talrezo.bingo.BingoGame
import me.talrezo.bingo.state.GameState

object TimerCheck {

    fun init() {
        // Set a startedAt timestamp whenever the game starts
        GameState.PLAYING.onEnter { prevState ->
            if (prevState == GameState.PREGAME)
                state.startedAt = Clock.System.now()
        }

        Bingo.onUpdateTick {
            if (state.state == GameState.PLAYING) {
                val duration = state.ingameDuration
                val timeLimit = config.timeLimit

                // If there is a duration and a time limit, end the game once the limit is reached
                if (duration != null && timeLimit != null) {
                    state.updatedAt = Clock.System.now()
                    // Uses >= so the game ends on the first tick that reaches the limit.
                    if (duration >= timeLimit) {
                        BingoGame.end(this, "Out of time!")
                    }
                }
            }
        }
    }

}
