/*
 * Returns a new JoinCommand, built with no arguments, on every invoke; the scope and parameters
 * are unused.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.commands.JoinCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JoinCommandDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return JoinCommand()
    }
}
