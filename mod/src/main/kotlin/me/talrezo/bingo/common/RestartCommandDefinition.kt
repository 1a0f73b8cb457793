/*
 * Returns a new RestartCommand on each invoke, needing nothing from the Koin scope or its
 * parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.autorestart.RestartCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RestartCommandDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return RestartCommand()
    }
}
