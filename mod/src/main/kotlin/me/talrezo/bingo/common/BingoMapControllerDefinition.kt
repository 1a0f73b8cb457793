/*
 * Builds a BingoMapController for a Koin scope: invoke pulls each of its ten constructor
 * dependencies out of the given scope with scope.get and passes them positionally, so all of those
 * types must already be resolvable in that scope before this runs.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.IMapService
import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.map.BingoMapController
import me.talrezo.bingo.common.map.CardViewService
import me.talrezo.bingo.common.map.MapRenderService
import me.talrezo.bingo.common.state.BingoState
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BingoMapControllerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The parameters holder is ignored, and the value is typed Any, so a caller expecting a
     * BingoMapController must cast it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = BingoMapController(
        scope.get<ScopedEvents>(),
        scope.get<MinecraftServer>(),
        scope.get<BingoState>(),
        scope.get<MapRenderService>(),
        scope.get<CardService>(),
        scope.get<CardViewService>(),
        scope.get<IAdvancementManager>(),
        scope.get<ServerPacketEvents>(),
        scope.get<IItemStackFactory>(),
        scope.get<IMapService>(),
    )
}
