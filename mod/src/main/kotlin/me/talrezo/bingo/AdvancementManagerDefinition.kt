/*
 * Koin definition function that builds a new AdvancementManager on each call, pulling its
 * itemStackFactory from the given scope by type.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.AdvancementManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdvancementManagerDefinition : (Scope, ParametersHolder) -> AdvancementManager {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AdvancementManager {
        return AdvancementManager(
            itemStackFactory = scope.get(),
        )
    }
}
