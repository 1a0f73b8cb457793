/*
 * Process-wide registries shared through a singleton: a list of inventory providers and one event
 * listener per game state.
 */
package me.talrezo.bingo.api.internal

import me.talrezo.bingo.api.annotations.BingoInternalApi
import me.talrezo.bingo.api.event.EventListener
import me.talrezo.bingo.api.provider.IInventoryProvider
import me.talrezo.bingo.api.state.GameState
import me.talrezo.bingo.api.state.GameStateChangedEvent

@BingoInternalApi
object ExtensionManager {

    val inventoryProviders = mutableListOf<IInventoryProvider>()

    /**
     * Keys match by GameState identifier only.
     */
    val gameStateListeners = mutableMapOf<GameState, EventListener<GameStateChangedEvent>>()

}
