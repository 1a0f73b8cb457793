/*
 * Creates a SpawnService from eight collaborators looked up by type in a Koin scope, then hands
 * them positionally to its constructor.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

internal class SpawnServiceDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * Both controller definitions in this package ask their scope for a SpawnService, and
     * TeamService is requested here as well as by the player controller, so these types must be
     * resolvable in the same scope.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): Any {
        val logger = scoped.get<Logger>()
        val server = scoped.get<MinecraftServer>()
        val options = scoped.get<BingoOptions>()
        val state = scoped.get<BingoState>()
        val config = scoped.get<BingoConfig>()
        val teamService = scoped.get<TeamService>()
        val itemStackFactory = scoped.get<IItemStackFactory>()
        val playerManager = scoped.get<IPlayerManager>()

        // Every argument is an explicitly typed local, so a constructor reordering that swaps
        // differently typed parameters fails to compile.
        return SpawnService(logger, server, options, state, config, teamService, itemStackFactory, playerManager)
    }
}
