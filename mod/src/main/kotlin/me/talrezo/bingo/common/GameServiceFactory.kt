/*
 * Builds a GameService for a Koin scope by taking each of its thirteen constructor dependencies
 * from that scope with scope.get(), where Koin infers the type to request from the named
 * constructor parameter. An instance can be used wherever a definition of shape (Scope,
 * ParametersHolder) -> GameService is expected.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.spawn.ChestService
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.timer.CountdownService
import me.talrezo.bingo.integrations.PermissionsIntegration

import net.minecraft.server.MinecraftServer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GameServiceFactory : (Scope, ParametersHolder) -> GameService {
    /**
     * The parameters are never read, so values passed at injection time change nothing; if any
     * dependency has no definition reachable from the scope, Koin throws during resolution and no
     * GameService is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameService {
        return GameService(
            state = scope.get(),
            options = scope.get(),
            server = scope.get(),
            events = scope.get(),
            spawnService = scope.get(),
            chestService = scope.get(),
            teamService = scope.get(),
            configService = scope.get(),
            permissionsIntegration = scope.get(),
            text = scope.get(),
            packetEvents = scope.get(),
            countdownService = scope.get(),
            playerManager = scope.get(),
        )
    }
}
