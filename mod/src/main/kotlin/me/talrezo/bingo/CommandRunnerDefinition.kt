/*
 * Koin definition function that returns a new CommandRunner on each call; it needs nothing from
 * the scope.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.CommandRunner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CommandRunnerDefinition : (Scope, ParametersHolder) -> CommandRunner {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CommandRunner {
        return CommandRunner()
    }
}
