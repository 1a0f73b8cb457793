package me.talrezo.bingo.common.spawn

import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.GameState

/** Places the team kit chests when the game starts. */
class ChestController(events: ScopedEvents, chestService: ChestService) {
    init {
        events.onEnter(GameState.PLAYING) { prevState ->
            if (prevState == GameState.COUNTDOWN) chestService.placeTeamChests()
        }
    }
}
