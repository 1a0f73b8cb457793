/*
 * Builds a TeamService from the server, game state, platform team manager, command tree handler
 * and text provider held in a Koin scope.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.ITeamManager
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.commands.CommandTreeHandler
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TeamServiceFactory : Function2<Scope, ParametersHolder, TeamService> {
    /**
     * CommandTreeHandler is resolved like the other dependencies, so the scope must be able to
     * produce it before a TeamService can exist.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): TeamService =
        TeamService(
            scoped.get<MinecraftServer>(),
            scoped.get<BingoState>(),
            scoped.get<ITeamManager>(),
            scoped.get<CommandTreeHandler>(),
            scoped.get<TextProvider>(),
        )

}
