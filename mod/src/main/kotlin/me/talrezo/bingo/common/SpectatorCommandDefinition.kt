/*
 * Yields a fresh SpectatorCommand per invoke, constructed with no arguments and ignoring the Koin
 * scope and parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.commands.SpectatorCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SpectatorCommandDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SpectatorCommand()
    }
}
