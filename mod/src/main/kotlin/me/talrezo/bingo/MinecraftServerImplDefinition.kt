/*
 * Koin definition function that wraps a server resolved from the scope into a new
 * MinecraftServerImpl on each call.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.MinecraftServerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MinecraftServerImplDefinition : (Scope, ParametersHolder) -> MinecraftServerImpl {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MinecraftServerImpl {
        return MinecraftServerImpl(
            server = scope.get(),
        )
    }
}
