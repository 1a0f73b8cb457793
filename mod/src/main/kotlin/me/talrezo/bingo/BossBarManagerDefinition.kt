/*
 * Koin definition function that creates a BossBarManager on each call, resolving the server
 * dependency from the supplied scope by type.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.BossBarManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BossBarManagerDefinition : (Scope, ParametersHolder) -> BossBarManager {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BossBarManager {
        return BossBarManager(
            server = scope.get(),
        )
    }
}
