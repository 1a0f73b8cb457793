/*
 * Builds a ScoreUpdateService for a Koin scope from the server, server packet events, options,
 * text provider, player settings service and platform player manager.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.scoring.ScoreUpdateService
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the class has the Function2 shape, an instance can serve directly as a Koin definition
 * lambda that takes the scope and parameters.
 */
class ScoreUpdateServiceFactory : Function2<Scope, ParametersHolder, ScoreUpdateService> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ScoreUpdateService =
        ScoreUpdateService(
            scoped.get<MinecraftServer>(),
            scoped.get<ServerPacketEvents>(),
            scoped.get<BingoOptions>(),
            scoped.get<TextProvider>(),
            scoped.get<PlayerSettingsService>(),
            scoped.get<IPlayerManager>(),
        )

}
