/*
 * Builds a MapItemService by pulling its three constructor dependencies from the given Koin scope,
 * and each call constructs a new instance.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IMapService
import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.common.map.MapItemService
import me.talrezo.bingo.common.state.BingoState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2 over Scope and ParametersHolder, an instance has the same shape as a Koin
 * definition lambda with a Scope receiver.
 */
class MapItemServiceFactory : Function2<Scope, ParametersHolder, MapItemService> {
    /**
     * Parameters are ignored. BingoState, IItemStackFactory and IMapService must all be defined in
     * this scope.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MapItemService =
        MapItemService(
            scoped.get<BingoState>(),
            scoped.get<IItemStackFactory>(),
            scoped.get<IMapService>(),
        )

}
