/*
 * Builds a MapRenderService from the logger, server and platform map service that a Koin scope
 * provides.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IMapService
import me.talrezo.bingo.common.map.MapRenderService
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

class MapRenderServiceFactory : Function2<Scope, ParametersHolder, MapRenderService> {
    /**
     * The argument order follows the constructor: logger first, then server, then IMapService.
     */
    override fun invoke(scoped: Scope, parameters: ParametersHolder): MapRenderService =
        MapRenderService(
            scoped.get<Logger>(),
            scoped.get<MinecraftServer>(),
            scoped.get<IMapService>(),
        )

}
