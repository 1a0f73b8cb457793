/*
 * Builds a CoordsCommand by resolving its scoreboard manager from the Koin scope; call parameters
 * are ignored.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.scoreboard.IScoreboardManager
import me.talrezo.bingo.common.commands.CoordsCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoordsCommandDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each invoke constructs a new command instance.
        return CoordsCommand(
            scoreboardManager = scope.get<IScoreboardManager>(),
        )
    }
}
