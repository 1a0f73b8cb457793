/*
 * Koin definition function that builds a TeamManager on each call, resolving its server from the
 * supplied scope by type.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.TeamManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TeamManagerDefinition : (Scope, ParametersHolder) -> TeamManager {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TeamManager {
        return TeamManager(
            server = scope.get(),
        )
    }
}
