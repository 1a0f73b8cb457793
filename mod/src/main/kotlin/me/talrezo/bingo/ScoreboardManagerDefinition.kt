/*
 * Koin definition function that returns a new ScoreboardManager on each call, with no dependencies
 * taken from the scope.
 */
package me.talrezo.bingo

import me.talrezo.bingo.impl.ScoreboardManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScoreboardManagerDefinition : (Scope, ParametersHolder) -> ScoreboardManager {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ScoreboardManager {
        return ScoreboardManager()
    }
}
