/*
 * Wires an IntegrationController from the scope, handing it the shared events, the server and the
 * ChunkyIntegration instance.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.controller.IntegrationController
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.integrations.ChunkyIntegration
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IntegrationControllerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Only scope lookups happen here, and nothing is read from parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = IntegrationController(
        scope.get<ScopedEvents>(),
        scope.get<MinecraftServer>(),
        scope.get<ChunkyIntegration>(),
    )
}
