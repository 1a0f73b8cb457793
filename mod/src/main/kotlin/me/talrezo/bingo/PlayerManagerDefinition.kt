/*
 * Koin definition function that builds a PlayerManager on each call, resolving both server and
 * itemStackFactory from the supplied scope by type.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.PlayerManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerManagerDefinition : (Scope, ParametersHolder) -> PlayerManager {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PlayerManager {
        return PlayerManager(
            server = scope.get(),
            itemStackFactory = scope.get(),
        )
    }
}
