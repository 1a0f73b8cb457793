/*
 * Assembles a MapItemController from eight dependencies pulled from a Koin scope: the running
 * MinecraftServer, game state, options, the card view, map item and team services, the player
 * manager and scoped events. Each call resolves them again and returns a new controller.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.controller.MapItemController
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.map.CardViewService
import me.talrezo.bingo.common.map.MapItemService
import me.talrezo.bingo.common.state.BingoState
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and ParametersHolder matches the function type of a Koin
 * definition lambda.
 */
class MapItemControllerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each type's unqualified definition is used. A type missing from the scope makes Koin throw.
        val server = scope.get<MinecraftServer>()
        val state = scope.get<BingoState>()
        val options = scope.get<BingoOptions>()
        val cardViewService = scope.get<CardViewService>()
        val mapItemService = scope.get<MapItemService>()
        val playerManager = scope.get<IPlayerManager>()
        val teamService = scope.get<TeamService>()
        val events = scope.get<ScopedEvents>()
        // Arguments go in by position, so their order must follow the constructor's parameter
        // list.
        return MapItemController(server, state, options, cardViewService, mapItemService, playerManager, teamService, events)
    }
}
