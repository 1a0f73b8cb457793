/*
 * Builds a PlayerSettingsService for Koin, pulling the ConfigService and ScopedEvents instances
 * from the resolving scope; call parameters are not consulted.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.event.ScopedEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerSettingsServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Both must be resolvable where this factory runs.
        return PlayerSettingsService(
            configService = scope.get<ConfigService>(),
            scopedEvents = scope.get<ScopedEvents>(),
        )
    }
}
