/*
 * Builds a RestartOnLeaveController from the logger and BingoConfig held in the Koin scope,
 * ignoring call parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.autorestart.RestartOnLeaveController
import me.talrezo.bingo.common.config.BingoConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

class RestartOnLeaveControllerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Construction fails if either dependency cannot be resolved.
        return RestartOnLeaveController(
            logger = scope.get<Logger>(),
            config = scope.get<BingoConfig>(),
        )
    }
}
