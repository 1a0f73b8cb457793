/*
 * Koin definition function that constructs a CommandManagerImpl on each call, with its logger
 * resolved from the supplied scope by type.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.CommandManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CommandManagerImplDefinition : (Scope, ParametersHolder) -> CommandManagerImpl {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CommandManagerImpl {
        return CommandManagerImpl(
            logger = scope.get(),
        )
    }
}
