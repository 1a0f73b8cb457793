/*
 * Supplies a BingoConfig by resolving the ConfigService from the given Koin scope and returning
 * its config property; parameters are ignored.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.ConfigService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BingoConfigDefinition : (Scope, ParametersHolder) -> BingoConfig {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BingoConfig {
        return scope.get<ConfigService>().config
    }
}
