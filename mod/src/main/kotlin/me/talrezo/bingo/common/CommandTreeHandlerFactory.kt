/*
 * Builds a CommandTreeHandler from the server and the scoped events held in a Koin scope.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.commands.CommandTreeHandler
import me.talrezo.bingo.common.event.ScopedEvents
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CommandTreeHandlerFactory : Function2<Scope, ParametersHolder, CommandTreeHandler> {
    /**
     * Call-site parameters go unused, so both values come only from the scope.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): CommandTreeHandler =
        CommandTreeHandler(
            scoped.get<MinecraftServer>(),
            scoped.get<ScopedEvents>(),
        )

}
