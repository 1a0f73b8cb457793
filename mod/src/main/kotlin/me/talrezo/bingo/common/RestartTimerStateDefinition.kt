/*
 * Builds a new RestartTimerState on every invocation using its no-argument constructor, ignoring
 * both the Koin scope and the parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.autorestart.RestartTimerState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RestartTimerStateDefinition : (Scope, ParametersHolder) -> RestartTimerState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RestartTimerState {
        return RestartTimerState()
    }
}
