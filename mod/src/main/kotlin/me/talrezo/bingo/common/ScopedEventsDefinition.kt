/*
 * Creates a new ScopedEvents on each invoke, passing the logger resolved from the Koin scope;
 * parameters go unused.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.event.ScopedEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

class ScopedEventsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ScopedEvents(
            logger = scope.get<Logger>(),
        )
    }
}
