/*
 * Koin definition function that constructs a ServerWorldFactory on each call, resolving its logger
 * from the supplied scope by type.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.ServerWorldFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServerWorldFactoryDefinition : (Scope, ParametersHolder) -> ServerWorldFactory {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ServerWorldFactory {
        return ServerWorldFactory(
            logger = scope.get(),
        )
    }
}
