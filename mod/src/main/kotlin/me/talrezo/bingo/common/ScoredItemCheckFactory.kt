/*
 * Builds a ScoredItemCheck by resolving each of its twelve constructor dependencies from the given
 * Koin scope, with the type for each scope.get() inferred from the named parameter it fills.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.scoring.ScoreUpdateService
import me.talrezo.bingo.common.scoring.ScoredItemCheck
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider

import net.minecraft.server.MinecraftServer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.Logger

internal class ScoredItemCheckFactory : (Scope, ParametersHolder) -> ScoredItemCheck {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScoredItemCheck {
        // Because gameService and logger are resolved here too, the game service and a logger must
        // both have definitions reachable from this scope; a missing one makes Koin throw before
        // the constructor runs, and the parameters holder is ignored.
        return ScoredItemCheck(
            events = scope.get(),
            logger = scope.get(),
            server = scope.get(),
            options = scope.get(),
            state = scope.get(),
            gameService = scope.get(),
            teamService = scope.get(),
            configService = scope.get(),
            playerManager = scope.get(),
            advancementManager = scope.get(),
            text = scope.get(),
            scoreUpdateService = scope.get(),
        )
    }
}
