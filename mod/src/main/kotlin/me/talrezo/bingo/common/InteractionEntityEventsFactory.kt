/*
 * Builds a new InteractionEntityEvents on each call, reading nothing from the scope and ignoring
 * any passed parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.event.InteractionEntityEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InteractionEntityEventsFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return InteractionEntityEvents()
    }
}
