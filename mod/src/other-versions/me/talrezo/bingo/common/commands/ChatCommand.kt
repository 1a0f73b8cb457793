/*
 * Routes chat by game phase. While a bingo game is playing, a team member's ordinary chat is
 * rebuilt with a colored TEAM prefix, sent only to that team, and the normal broadcast is
 * cancelled. The all, g and global commands still let a player reach everyone, echoing the text in
 * angle-bracket form to the whole player list. init must run once at startup to register both the
 * commands and the chat listener.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import me.talrezo.bingo.common.Bingo
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.state.GameState
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents
import net.minecraft.class_2168
import net.minecraft.class_2561
import net.minecraft.class_3222

object ChatCommand {

    /**
     * Builds the line as "TEAM " plus the player's name in the team's formatting, then ": " and
     * the unchanged message, so only the prefix is colored. Delivery to the members is left to the
     * team's broadcastMessage.
     */
    fun sendTeamMessage(player: class_3222, team: BingoTeam, message: class_2561) {
        val server = player.field_13995
        val messageText = class_2561.method_43473()
            .method_10852(
                class_2561.method_43473()
                    .method_27693("TEAM ")
                    .method_10852(player.method_5476())
                    .method_27692(team.formatting)
            ).method_10852(class_2561.method_43470(": "))
            .method_10852(message)

        team.broadcastMessage(server, messageText)
    }

    fun init() {
        // "/all", "/g" and "/global" send a message to every player, bypassing team chat
        registerCommands {
            listOf("all", "g", "global")
                .map { LiteralArgumentBuilder.literal<class_2168>(it) }
                .forEach {
                    // Each alias gets its own literal node with the same greedy argument, so "/g
                    // hello there" passes "hello there" whole.
                    yield(it.then(
                        RequiredArgumentBuilder.argument<class_2168, String>("message", StringArgumentType.greedyString())
                            .executes { ctx ->
                                val player = ctx.source.method_44023() ?: return@executes 0
                                val message = StringArgumentType.getString(ctx, "message")

                                val server = ctx.source.method_9211() ?: return@executes 0
                                val playerList = server.method_3760() ?: return@executes 0

                                playerList.method_43514(
                                    class_2561.method_43473()
                                        .method_10852(class_2561.method_43470("<"))
                                        .method_10852(player.method_5477())
                                        .method_10852(class_2561.method_43470("> $message")),
                                    false
                                )

                                1
                            },
                    ))
                }
        }

        // While a game is running, regular chat is only delivered to the sender's team
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register { message, player, params ->
            val server = player.field_13995
            // With no bingo context, outside the PLAYING state, or for a player with no team,
            // returning true lets the vanilla chat through untouched.
            val (_, state) = Bingo.getContext(server) ?: return@register true
            if (state.state != GameState.PLAYING)
                return@register true

            val team = BingoTeam.fromPlayer(player)
                ?: return@register true
            val content = message.method_46291()

            sendTeamMessage(player, team, content)

            // Returning false cancels the vanilla broadcast, so team members receive the message
            // once, through sendTeamMessage.
            return@register false
        }
    }

}
