/*
 * Koin definition function that builds a PersistentStateManager on each call, resolving its logger
 * from the supplied scope by type.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.PersistentStateManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PersistentStateManagerDefinition : (Scope, ParametersHolder) -> PersistentStateManager {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PersistentStateManager {
        return PersistentStateManager(
            logger = scope.get(),
        )
    }
}
