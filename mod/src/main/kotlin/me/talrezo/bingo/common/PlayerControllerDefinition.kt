/*
 * Assembles a PlayerController from a Koin scope, fetching most collaborators into named locals
 * and resolving four more inline. Those inline scoped.get() calls have no type argument, so Kotlin
 * infers each requested type from the constructor parameter it fills, which ties the lookups
 * themselves to the constructor's parameter order.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.controller.PlayerController
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.integrations.VanishIntegration
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

internal class PlayerControllerDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * Lookups run in the order written, so the first unresolvable type stops construction there;
     * the result is returned as Any, leaving callers to cast it or rely on the registered type.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): Any {
        val events = scoped.get<ScopedEvents>()
        val logger = scoped.get<Logger>()
        val server = scoped.get<MinecraftServer>()
        val state = scoped.get<BingoState>()
        val options = scoped.get<BingoOptions>()
        val spawnService = scoped.get<SpawnService>()
        val teamService = scoped.get<TeamService>()
        val advancementManager = scoped.get<IAdvancementManager>()
        val vanish = scoped.get<VanishIntegration>()

        // Arguments are positional and must follow the PlayerController constructor order; the
        // config, player settings, map item and card view services come from the scope by type.
        return PlayerController(events, logger, server, state, options, scoped.get(), scoped.get(), scoped.get(), spawnService, teamService, scoped.get(), advancementManager, vanish)
    }
}
