/*
 * Builds a MotdController from two scope lookups, the scoped events and the running
 * MinecraftServer, and creates a new instance each time it is invoked.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.controller.MotdController
import me.talrezo.bingo.common.event.ScopedEvents
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MotdControllerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val events = scope.get<ScopedEvents>()
        val server = scope.get<MinecraftServer>()
        return MotdController(events, server)
    }
}
