/*
 * Supplies a BossBarController to Koin by resolving its six collaborators, including the options,
 * game state and per-player settings, from the scope it is invoked with.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.controller.BossBarController
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BossBarControllerDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Arguments go in constructor order, so a new constructor parameter needs a matching scope.get
     * here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = BossBarController(
        scope.get<ScopedEvents>(),
        scope.get<MinecraftServer>(),
        scope.get<BingoOptions>(),
        scope.get<BingoState>(),
        scope.get<PlayerSettingsService>(),
        scope.get<TextProvider>(),
    )
}
