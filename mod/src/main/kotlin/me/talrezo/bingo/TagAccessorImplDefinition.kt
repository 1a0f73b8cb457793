/*
 * Koin definition function that returns a new TagAccessorImpl on each call, taking no dependencies
 * from the scope.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.TagAccessorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TagAccessorImplDefinition : (Scope, ParametersHolder) -> TagAccessorImpl {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TagAccessorImpl {
        return TagAccessorImpl()
    }
}
