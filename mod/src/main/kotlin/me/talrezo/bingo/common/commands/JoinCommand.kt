/*
 * Builds and registers a "join" command with one literal per BingoTeamKey entry, each usable bare
 * or with a "player" argument. Both branches resolve the server's bingo scope, read BingoState and
 * pass a player and the matching team to TeamService.joinTeam. They return 1 on success and 0 when
 * the scope or sender player is missing or the join is refused. The bare form works only in
 * PREGAME; the argument form needs CONFIGURE_PLAYER and refreshes game mode during PLAYING.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.card.BingoTeamKey
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.controller.PlayerController
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.sendWarningMessage
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2186

class JoinCommand : BaseCommand() {

    init {
        run {
            // Gets one child literal per team, named by team.name, e.g. "/join red".
            var joinCommand = LiteralArgumentBuilder.literal<class_2168>("join")
                .require(requireBingoInstance())

            // The lowercased name is both the literal text and the string matched against team
            // names, e.g. an entry RED gives "/join red" and looks up a team named exactly "red".
            BingoTeamKey.entries.map { it.name.lowercase() }.forEach { team ->
                joinCommand = joinCommand.then(
                    LiteralArgumentBuilder.literal<class_2168>(team)
                        .then(
                            // Moves another player into the team, even during a game
                            class_2170.method_9244("player", class_2186.method_9305())
                                .require(requirePermission(Permission.CONFIGURE_PLAYER))
                                .executes { ctx ->
                                    val server = ctx.source.method_9211()
                                    // When getScope yields null the command returns 0 and changes
                                    // nothing.
                                    val context = BingoKoin.getScope(server) ?: return@executes 0
                                    val state = context.get<BingoState>()

                                    val player = class_2186.method_9315(ctx, "player")
                                    // The first team whose name equals the literal is used, so
                                    // state.teams must hold a team with that exact name.
                                    context.get<TeamService>().joinTeam(player, state.teams.values.first { it.name == team })

                                    // A player moved in mid-game has their game mode updated
                                    // straight away, matching the rest of the game.
                                    if (state.state == GameState.PLAYING) {
                                        context.get<PlayerController>().updateGameMode(player, true)
                                    }

                                    return@executes 1
                                }
                        )
                        .executes { ctx ->
                            val server = ctx.source.method_9211()
                            val context = BingoKoin.getScope(server) ?: return@executes 0
                            val state = context.get<BingoState>()

                            // A source with no player returns 0 before any state check.
                            val player = ctx.source.method_44023() ?: return@executes 0

                            // Players may only pick their own team before the game starts;
                            // otherwise they get a warning and 0.
                            if (state.state != GameState.PREGAME) {
                                player.sendWarningMessage("Cannot join a team - The game has already started!")
                                return@executes 0
                            }

                            // Joining a team in PREGAME leaves game mode alone, unlike the PLAYING
                            // path of the argument form.
                            context.get<TeamService>().joinTeam(player, state.teams.values.first { it.name == team })

                            return@executes 1
                        }
                )
            }

            // Registration runs after the loop, so the tree carries every team literal.
            register(joinCommand)
        }
    }

}
