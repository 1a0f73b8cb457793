/*
 * Builds a CardViewService inside a Koin scope. The scope supplies the server, options, config,
 * game state, team service and permissions integration, and each one is passed to the constructor
 * by position.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.map.CardViewService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.integrations.PermissionsIntegration
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CardViewServiceFactory : Function2<Scope, ParametersHolder, CardViewService> {
    /**
     * The parameters argument is ignored. Every dependency must already resolve in this scope, or
     * Koin's get throws.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): CardViewService =
        CardViewService(
            scoped.get<MinecraftServer>(),
            scoped.get<BingoOptions>(),
            scoped.get<BingoConfig>(),
            scoped.get<BingoState>(),
            scoped.get<TeamService>(),
            scoped.get<PermissionsIntegration>(),
        )

}
