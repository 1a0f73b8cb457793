/*
 * /spectator, offered only in PREGAME, removes the sender from their scoreboard team through
 * TeamService.leaveTeam and confirms it. A player without a team blocks GameService.start unless
 * players without a team are ignored, in which case they watch the game.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder.literal
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.sendInfoMessage
import net.minecraft.class_2168

/** /spectator: before the game, leave your team to watch the game instead. */
class SpectatorCommand : BaseCommand() {
    init {
        literal<class_2168>("spectator")
            .require(requireBingoInstance(), requireState(GameState.PREGAME))
            .executes executes@{ ctx ->
                val player = ctx.source.method_44023() ?: return@executes 0
                val scope = BingoKoin.getScope(ctx.source.method_9211()) ?: return@executes 0

                scope.get<TeamService>().leaveTeam(player)
                player.sendInfoMessage("You left your team and will spectate the game.")
                1
            }
            .let { register(it) }
    }
}
