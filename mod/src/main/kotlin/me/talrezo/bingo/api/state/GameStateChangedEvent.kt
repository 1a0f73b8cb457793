package me.talrezo.bingo.api.state

/**
 * Passed to the ExtensionManager.gameStateListeners of a state when the game enters it.
 */
class GameStateChangedEvent(
    /** The state the game left. */
    val previousState: GameState,
    /** The state the game entered. */
    val state: GameState,
)
