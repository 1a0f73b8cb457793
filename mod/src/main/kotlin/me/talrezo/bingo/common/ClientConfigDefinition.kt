/*
 * Supplies ClientConfig by resolving ConfigService from the given Koin scope and returning the
 * client section of its config; parameters are ignored.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.ClientConfig
import me.talrezo.bingo.common.config.ConfigService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientConfigDefinition : (Scope, ParametersHolder) -> ClientConfig {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ClientConfig {
        return scope.get<ConfigService>().config.client
    }
}
