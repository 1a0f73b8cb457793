/*
 * Builds a TimerCheck from six dependencies resolved out of the given Koin scope, ignoring any
 * injection parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.timer.TimerCheck

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

internal class TimerCheckFactory : (Scope, ParametersHolder) -> TimerCheck {
    /**
     * The log argument needs a logger definition in the scope, and gameService requires the game
     * service to be resolvable there as well.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimerCheck {
        return TimerCheck(
            events = scope.get(),
            state = scope.get(),
            options = scope.get(),
            gameService = scope.get(),
            log = scope.get(),
            textProvider = scope.get(),
        )
    }
}
