/*
 * Wires a NightVisionController from eight dependencies resolved from a Koin scope: the server,
 * config, state, options, team service, per-player settings, a status effects factory and scoped
 * events. Each call looks them up again and returns a new controller, typed Any for the caller to
 * cast.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IStatusEffectsFactory
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.controller.NightVisionController
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NightVisionControllerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val server = scope.get<MinecraftServer>()
        val config = scope.get<BingoConfig>()
        val state = scope.get<BingoState>()
        val options = scope.get<BingoOptions>()
        val teamService = scope.get<TeamService>()
        val playerSettings = scope.get<PlayerSettingsService>()
        val statusEffectsFactory = scope.get<IStatusEffectsFactory>()
        val events = scope.get<ScopedEvents>()
        // Passed parameters are ignored, so a caller cannot swap out any of these dependencies for
        // a single call.
        return NightVisionController(server, config, state, options, teamService, playerSettings, statusEffectsFactory, events)
    }
}
