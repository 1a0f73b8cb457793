/*
 * /coords is usable only while a game is PLAYING. It records the sender's block position and
 * dimension id as a CoordinatesEntry under their team's key in BingoState.teamChatCoordinates. It
 * then sends the same text to the team through ChatCommand.sendTeamMessage. Players without a team
 * get a warning, and nothing is stored or sent.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder.literal
import kotlinx.serialization.Serializable
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.sendWarningMessage
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.scoreboard.IScoreboardManager
import net.minecraft.class_2168
import net.minecraft.class_2561

/** /coords: during the game, tell your team where you are; the game keeps each team's list. */
class CoordsCommand(
    private val scoreboardManager: IScoreboardManager,
) : BaseCommand() {
    @Serializable
    data class CoordinatesEntry(val player: String, val position: BlockPosition, val dimension: String)

    init {
        literal<class_2168>("coords")
            .require(requireBingoInstance(), requireState(GameState.PLAYING))
            .executes executes@{ ctx ->
                val player = ctx.source.method_44023() ?: return@executes 0
                val scope = BingoKoin.getScope(ctx.source.method_9211()) ?: return@executes 0
                val team = scope.get<TeamService>().getPlayerTeam(player)
                // This is checked at run time, since the PLAYING requirement does not ensure the
                // player is on a team.
                if (team == null) {
                    player.sendWarningMessage("Only players on a team can share their coordinates!")
                    return@executes 0
                }

                val entry = CoordinatesEntry(
                    player.method_5820(),
                    BlockPosition.fromBlockPos(player.method_24515()),
                    player.method_37908().method_27983().method_29177().toString(),
                )
                // getOrPut creates the team's list on its first entry; entries are appended in
                // order, with no limit or de-duplication.
                scope.get<BingoState>().teamChatCoordinates.getOrPut(team.key) { mutableListOf() } += entry

                val playerManager = scope.get<IPlayerManager>()
                // The text relies on BlockPosition's toString, so its format follows that class.
                val message = class_2561.method_43470("${entry.position} in ${entry.dimension}")
                ChatCommand.sendTeamMessage(playerManager.forPlayer(player), team, message, playerManager)
                1
            }
            .let { register(it) }
    }
}
