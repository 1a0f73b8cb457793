/*
 * Supplies BingoOptions by resolving BingoState from the given Koin scope and reading its options;
 * the parameters holder goes unused.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.state.BingoState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BingoOptionsDefinition : (Scope, ParametersHolder) -> BingoOptions {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BingoOptions {
        return scope.get<BingoState>().options
    }
}
