/*
 * Koin definition function that returns a new MapColorServiceImpl on each call, taking no
 * dependencies from the scope.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.MapColorServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapColorServiceImplDefinition : (Scope, ParametersHolder) -> MapColorServiceImpl {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MapColorServiceImpl {
        return MapColorServiceImpl()
    }
}
