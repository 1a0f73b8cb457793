/*
 * Creates a MapItemHandler wired to the scoped events, the server, the card and map item services
 * and an item stack factory, all looked up from a Koin scope.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.controller.MapItemHandler
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.map.MapItemService
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapItemHandlerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val events = scope.get<ScopedEvents>()
        val server = scope.get<MinecraftServer>()
        val cardService = scope.get<CardService>()
        val mapItemService = scope.get<MapItemService>()
        val itemStackFactory = scope.get<IItemStackFactory>()
        // A new handler comes back on every call, and the ParametersHolder argument is unused.
        return MapItemHandler(events, server, cardService, mapItemService, itemStackFactory)
    }
}
