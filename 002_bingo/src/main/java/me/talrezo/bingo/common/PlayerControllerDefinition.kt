package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.IStatusEffectsFactory
import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.spawn.PlayerController
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.integrations.VanishIntegration
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

/**
 * Koin definition building PlayerController from the scope; parameters given at resolution are
 * unused.
 */
internal class PlayerControllerDefinition: (Scope, ParametersHolder) -> Any {
    override fun invoke(scoped: Scope, it: ParametersHolder): Any {
        val events = scoped.get<ScopedEvents>()
        val logger = scoped.get<Logger>()
        val server = scoped.get<MinecraftServer>()
        val state = scoped.get<BingoState>()
        val options = scoped.get<BingoOptions>()
        // SpawnService is resolved through its own definition, so that definition must be
        // registered where this scope can reach it.
        val spawnService = scoped.get<SpawnService>()
        val teamService = scoped.get<TeamService>()
        val advancementManager = scoped.get<IAdvancementManager>()
        val vanish = scoped.get<VanishIntegration>()
        val itemStackFactory = scoped.get<IItemStackFactory>()
        val statusEffectsFactory = scoped.get<IStatusEffectsFactory>()
        val playerManager = scoped.get<IPlayerManager>()

        // Arguments are positional and must follow the PlayerController constructor order.
        return PlayerController(events, logger, server, state, options, spawnService, teamService, advancementManager, vanish, itemStackFactory, statusEffectsFactory, playerManager)
    }
}
