/*
 * Supplies BingoState by resolving BingoContext from the given Koin scope and returning its state;
 * the parameters holder is ignored.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.scope.BingoContext
import me.talrezo.bingo.common.state.BingoState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BingoStateDefinition : (Scope, ParametersHolder) -> BingoState {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BingoState {
        return scope.get<BingoContext>().state
    }
}
