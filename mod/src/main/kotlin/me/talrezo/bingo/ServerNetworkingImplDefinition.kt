/*
 * Koin definition function that builds a ServerNetworkingImpl on each call, resolving its logger
 * and itemStackFactory from the supplied scope by their parameter types.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.networking.ServerNetworkingImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServerNetworkingImplDefinition : (Scope, ParametersHolder) -> ServerNetworkingImpl {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ServerNetworkingImpl {
        return ServerNetworkingImpl(
            logger = scope.get(),
            itemStackFactory = scope.get()
        )
    }
}
