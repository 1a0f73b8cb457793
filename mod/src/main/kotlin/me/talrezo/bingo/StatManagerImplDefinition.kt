/*
 * Koin definition function that returns a new StatManagerImpl on each call, taking no dependencies
 * from the scope.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.StatManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StatManagerImplDefinition : (Scope, ParametersHolder) -> StatManagerImpl {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): StatManagerImpl {
        return StatManagerImpl()
    }
}
