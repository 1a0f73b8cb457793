package me.talrezo.bingo.common.event

import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.EventListenerFactory
import me.talrezo.bingo.common.utils.ReturnEventListener
import net.minecraft.class_3222
import org.slf4j.Logger

/** The events of one game; its components subscribe to them in their init. */
class ScopedEvents(private val logger: Logger) {
    /** Every server tick. */
    val onGameTick by EventListenerFactory<Unit, Unit>()
    /** Once a second. */
    val onUpdateTick by EventListenerFactory<Unit, Unit>()
    val onChangeConfig by EventListenerFactory<Unit, Unit>()
    val onPlayerJoin by EventListenerFactory<class_3222, Unit>()
    val onPlayerLeave by EventListenerFactory<class_3222, Unit>()
    val onPlayerRespawn by EventListenerFactory<class_3222, Unit>()
    val onChangePlayerSettings by EventListenerFactory<class_3222, Unit>()

    private val enterListeners = GameState.entries.associateWith { ReturnEventListener<GameState, Unit>("onEnter($it)") }

    /** Runs [callback] with the previous state each time the game enters [state]. */
    fun onEnter(state: GameState, callback: (GameState) -> Unit) = enterListeners.getValue(state)(callback)

    /** Tells the onEnter subscribers of [state] that the game entered it from [prevState]. */
    fun enter(state: GameState, prevState: GameState) {
        logger.info("Game state: $prevState -> $state")
        enterListeners.getValue(state)(prevState)
    }
}
