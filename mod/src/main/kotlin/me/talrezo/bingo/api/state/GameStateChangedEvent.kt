package me.talrezo.bingo.api.state

/**
 * Passed to the ExtensionManager.gameStateListeners of a state when the game enters it.
 */
class GameStateChangedEvent
