/*
 * Builds a CountdownController by resolving each of its eight collaborators by type from a Koin
 * scope and passing them positionally to the constructor. The class has the shape of a definition
 * function taking a scope and parameters, so the lookups run afresh against whichever scope it is
 * invoked with.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IStatusEffectsFactory
import me.talrezo.bingo.platform.ITickManager
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.timer.CountdownController
import me.talrezo.bingo.common.timer.CountdownService
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CountdownControllerDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * Every dependency must be resolvable from the given scope; a missing type makes its get call
     * throw before any controller is built, and the result is typed only as Any.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): Any {
        val server = scoped.get<MinecraftServer>()
        val options = scoped.get<BingoOptions>()
        val state = scoped.get<BingoState>()
        val events = scoped.get<ScopedEvents>()
        val countdownService = scoped.get<CountdownService>()
        val tickManager = scoped.get<ITickManager>()
        val statusEffectsFactory = scoped.get<IStatusEffectsFactory>()
        val spawnService = scoped.get<SpawnService>()

        return CountdownController(server, options, state, events, countdownService, tickManager, statusEffectsFactory, spawnService)
    }
}
