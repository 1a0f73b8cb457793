/*
 * Listens only to player joins, and the check runs once per join. A player whose permission or the
 * game state changes later gets no further message.
 */
package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.ChatMessages
import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.integrations.PermissionsIntegration

/** The lobby gets busy: players who cannot configure the game are told some of its sounds are muted. */
class LobbyChaosController(
    events: ScopedEvents,
    private val config: BingoConfig,
    private val state: BingoState,
    private val permissions: PermissionsIntegration,
    private val textProvider: TextProvider,
) {
    init {
        // Both conditions are read at join time. A join during PLAYING or POSTGAME, or by a player
        // who holds CONFIGURE_GAME, sends nothing.
        events.onPlayerJoin { player ->
            if (state.state == GameState.PREGAME && !permissions.hasPermission(player, Permission.CONFIGURE_GAME))
                ChatMessages.broadcastLobbyMuted(player)
        }
    }
}
