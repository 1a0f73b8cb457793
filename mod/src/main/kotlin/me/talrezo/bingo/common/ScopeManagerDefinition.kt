/*
 * Constructs a ScopeManager from the Koin instance, a logger and the persistent state manager, all
 * resolved from the scope with parameters ignored.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IPersistentStateManager
import me.talrezo.bingo.common.scope.ScopeManager
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

class ScopeManagerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each call yields a new manager.
        return ScopeManager(
            koin = scope.get<Koin>(),
            logger = scope.get<Logger>(),
            persistentStateManager = scope.get<IPersistentStateManager>(),
        )
    }
}
