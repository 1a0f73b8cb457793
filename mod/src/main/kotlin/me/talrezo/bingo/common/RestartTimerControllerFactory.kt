/*
 * Builds a RestartTimerController inside a Koin scope. It takes the scoped events, logger, server,
 * timer state, config and text provider from the scope and hands them to the constructor in that
 * order.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.autorestart.RestartTimerController
import me.talrezo.bingo.common.autorestart.RestartTimerState
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

class RestartTimerControllerFactory : Function2<Scope, ParametersHolder, RestartTimerController> {
    /**
     * The RestartTimerState is resolved from this same scope, so the controller works on the
     * instance that this scope returns.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): RestartTimerController =
        RestartTimerController(
            scoped.get<ScopedEvents>(),
            scoped.get<Logger>(),
            scoped.get<MinecraftServer>(),
            scoped.get<RestartTimerState>(),
            scoped.get<BingoConfig>(),
            scoped.get<TextProvider>(),
        )

}
