/*
 * Builds a CountdownService by looking up its dependencies by type in the resolving Koin scope and
 * passing them to the constructor.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.timer.CountdownService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs only packet events, teams and players; parameters given at resolution are unused.
 */
internal class CountdownServiceDefinition: (Scope, ParametersHolder) -> Any {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): Any {
        val events = scoped.get<ServerPacketEvents>()
        val teamService = scoped.get<TeamService>()
        val playerManager = scoped.get<IPlayerManager>()

        // Arguments are positional, so their order must follow the CountdownService constructor; a
        // missing binding makes one of the lookups above throw first.
        return CountdownService(events, teamService, playerManager)
    }
}
