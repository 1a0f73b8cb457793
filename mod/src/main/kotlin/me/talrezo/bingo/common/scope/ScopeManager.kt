package me.talrezo.bingo.common.scope

import me.talrezo.bingo.platform.IPersistentStateManager
import org.koin.core.Koin
import org.slf4j.Logger

/** Opens and closes the game scope (its life is the start issue's; the menu only takes it). */
class ScopeManager(
    private val koin: Koin,
    private val logger: Logger,
    private val persistentStateManager: IPersistentStateManager,
)
