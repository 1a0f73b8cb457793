/*
 * Creates a GameRuleController from four services resolved out of the scope, ignoring the
 * parameters holder.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.controller.GameRuleController
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GameRuleControllerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * If any of the four types is not registered in the scope, scope.get fails before the
     * controller is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = GameRuleController(
        scope.get<ScopedEvents>(),
        scope.get<MinecraftServer>(),
        scope.get<BingoOptions>(),
        scope.get<BingoState>(),
    )
}
