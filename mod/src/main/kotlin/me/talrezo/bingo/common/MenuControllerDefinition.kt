/*
 * Produces a MenuController for Koin by looking up ten services in the calling scope, including
 * the ScopeManager, an slf4j Logger and the interaction-entity events, then passing them in
 * constructor order.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.IStructureManager
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.event.InteractionEntityEvents
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.menu.MenuController
import me.talrezo.bingo.common.scope.ScopeManager
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

internal class MenuControllerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Every lookup goes through the invoking scope, so the menu controller can only be built where
     * all ten types resolve, and the result is returned as Any.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = MenuController(
        scope.get<ScopedEvents>(),
        scope.get<ScopeManager>(),
        scope.get<Logger>(),
        scope.get<MinecraftServer>(),
        scope.get<InteractionEntityEvents>(),
        scope.get<IStructureManager>(),
        scope.get<BingoState>(),
        scope.get<TeamService>(),
        scope.get<TextProvider>(),
        scope.get<IPlayerManager>(),
    )
}
