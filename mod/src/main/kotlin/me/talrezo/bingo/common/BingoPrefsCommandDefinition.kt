/*
 * Supplies a Koin-style factory that builds a BingoPrefsCommand with no constructor arguments,
 * ignoring both the scope and parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.commands.BingoPrefsCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BingoPrefsCommandDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return BingoPrefsCommand()
    }
}
