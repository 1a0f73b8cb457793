/*
 * Resolves five services from a Koin scope and hands them to a new LobbyChaosController, so the
 * controller gets whatever the scope binds for each type.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.controller.LobbyChaosController
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.integrations.PermissionsIntegration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LobbyChaosControllerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so the caller has to cast it, and the parameters holder is never
     * read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val events = scope.get<ScopedEvents>()
        val config = scope.get<BingoConfig>()
        val state = scope.get<BingoState>()
        val permissions = scope.get<PermissionsIntegration>()
        val textProvider = scope.get<TextProvider>()
        return LobbyChaosController(events, config, state, permissions, textProvider)
    }
}
