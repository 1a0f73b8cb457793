/*
 * Routes bingo chat. While the game is PLAYING, a chat message from a player on a team is
 * cancelled and re-sent only to that team's members, as "TEAM name: message" with the name in the
 * team's formatting. The all, g and global commands let a player reach everyone, sending "<name>
 * message" with the name coloured by team. Both paths get TeamService and IPlayerManager from a
 * BingoKoin scope; the chat listener finds its scope through the sending player and leaves chat
 * untouched when there is none.
 */
package me.talrezo.bingo.common.commands

import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.platform.IPlayerHandle
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.commands.ICommandManager
import me.talrezo.bingo.platform.commands.IExecutionContext
import me.talrezo.bingo.platform.scoreboard.IScoreboardManager

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents
import net.minecraft.class_124
import net.minecraft.class_2561

class ChatCommand(
    commandManager: ICommandManager,
    private val scoreboardManager: IScoreboardManager,
) {

    init {
        // All three aliases share one handler, so a change to the command tree applies to each of
        // them.
        for (cmd in arrayOf("all", "g", "global")) {
            commandManager.register(cmd) {
                string("message", repeat = true) { messageArg ->
                    executes {
                        sendGlobalMessage(getArgument(messageArg))
                    }
                }
            }
        }

        // While a game is running, chat from team members goes to their team only
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register { message, player, params ->
            val scope = BingoKoin.getScope(player.field_13995)
                ?: return@register true

            val state = scope.get<BingoState>()
            val teamService = scope.get<TeamService>()
            val playerManager = scope.get<IPlayerManager>()

            // Returning true lets the message through unchanged, so ordinary chat still works
            // outside PLAYING.
            if (state.state != GameState.PLAYING) return@register true

            val team = teamService.getPlayerTeam(player)
                ?: return@register true

            sendTeamMessage(playerManager.forPlayer(player), team, message.method_46291(), playerManager)
            // Returning false cancels the normal broadcast, so the team copy sent above is the
            // only one.
            false
        }
    }

    companion object {
        /**
         * Only players that team.includesPlayer accepts receive the line.
         */
        fun sendTeamMessage(player: IPlayerHandle, team: BingoTeam, message: class_2561, playerManager: IPlayerManager) {
            val line = class_2561.method_43473()
                .method_10852(class_2561.method_43473()
                    .method_27693("TEAM ")
                    .method_27693(player.playerName)
                    .method_27692(team.formatting)
                )
                .method_10852(class_2561.method_43470(": "))
                .method_10852(message)

            playerManager.players
                .filter { team.includesPlayer(it) }
                .forEach { it.sendMessage(line) }
        }
    }

    private fun IExecutionContext.sendGlobalMessage(messageStr: String) {
        // A context without a player throws here.
        val player = player!!
        val teamService = scope.get<TeamService>()
        val playerManager = scope.get<IPlayerManager>()

        val team = teamService.getPlayerTeam(player)
        // A player without a team still gets a coloured name, using the fallback formatting.
        val teamColor = team?.formatting ?: class_124.field_1070

        val message = class_2561.method_43473()
            .method_10852(class_2561.method_43470("<"))
            .method_10852(class_2561.method_43470(player.playerName).method_27692(teamColor))
            .method_10852(class_2561.method_43470("> $messageStr"))

        playerManager.players.forEach { player ->
            player.sendMessage(message)
        }
    }

}
