package me.talrezo.bingo.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.talrezo.bingo.common.Bingo
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.integrations.PlayerController
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.sendWarningMessage
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2186

object JoinCommand {

    fun init() {
        registerCommands {
            // Gets one child literal per BingoTeam entry, named by team.name, e.g. "/join <team>".
            var joinCommand = LiteralArgumentBuilder.literal<class_2168>("join")

            BingoTeam.entries.forEach { team ->
                joinCommand = joinCommand.then(
                    LiteralArgumentBuilder.literal<class_2168>(team.name)
                        .then(
                            // Moves another player into the team, even during a game
                            class_2170.method_9244("player", class_2186.method_9305())
                                .requirePermission()
                                .executes { ctx ->
                                    val server = ctx.source.method_9211()
                                    val context = Bingo.getContext(server) ?: return@executes 0

                                    val player = class_2186.method_9315(ctx, "player")
                                    TeamService.joinTeam(player, team)

                                    // A player moved in mid-game has their game mode updated
                                    // straight away, matching the rest of the game.
                                    if (context.state.state == GameState.PLAYING) {
                                        PlayerController.updateGameMode(context, player, true)
                                    }

                                    return@executes 1
                                }
                        )
                        .executes { ctx ->
                            val server = ctx.source.method_9211()
                            val context = Bingo.getContext(server) ?: return@executes 0

                            val player = ctx.source.method_44023() ?: return@executes 0

                            // Players may only pick their own team before the game starts;
                            // otherwise they get a warning and 0.
                            if (context.state.state != GameState.PREGAME) {
                                sendWarningMessage(player, "Cannot join a team - The game has already started!")
                                return@executes 0
                            }

                            TeamService.joinTeam(player, team)

                            return@executes 1
                        }
                )
            }

            yield(joinCommand)
        }
    }

}
