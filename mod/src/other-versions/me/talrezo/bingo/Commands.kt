/*
 * Builds the mod's Brigadier command trees as a lazy sequence of root literals for a caller to
 * register. The sequence yields the Coords commands, then three global-chat aliases, then the
 * "bingo" tree, then "restart". Under "bingo", "set" writes per-player boolean settings through
 * ConfigService, and the permission-gated subcommands write into the shared BingoGame.config and
 * then call MenuService.markDirty. Some subcommands also test BingoGame.state in their requires
 * predicate, so they are offered only in PREGAME or PLAYING. Executors return 1 on success and 0
 * when they refuse or there is no player source.
 */
package me.talrezo.bingo

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder.literal
import com.mojang.brigadier.builder.RequiredArgumentBuilder.argument
import me.talrezo.bingo.card.BingoTeam
import me.talrezo.bingo.card.TeamService
import me.talrezo.bingo.commands.Coords
import me.talrezo.bingo.config.ConfigService
import me.talrezo.bingo.config.PlayerSettings
import me.talrezo.bingo.config.TierList
import me.talrezo.bingo.config.WinCondition
import me.talrezo.bingo.menu.MenuService
import me.talrezo.bingo.utils.allHeldStacks
import me.talrezo.bingo.utils.formatTitle
import me.talrezo.bingo.utils.sendInfoMessage
import me.talrezo.bingo.utils.sendWarningMessage
import net.minecraft.class_1802
import net.minecraft.class_2168
import net.minecraft.class_2561

/**
 * The sequence block runs only when iterated, and it runs again on each new iteration, so every
 * pass builds fresh builder objects.
 */
fun commands(): Sequence<LiteralArgumentBuilder<class_2168>> = sequence {
    // Every builder returned by Coords.register comes first, ahead of the chat aliases.
    yieldAll(Coords.register())

    // Each alias is registered as its own root command with the same behaviour.
    for (name in listOf("all", "g", "global")) {
        val builder = literal<class_2168>(name)
            .then(argument<class_2168, String>("message", StringArgumentType.greedyString())
                .executes { ctx ->
                    val player = ctx.source.method_44023() ?: return@executes 0
                    // greedyString consumes the rest of the input, so the message may contain
                    // spaces.
                    val message = StringArgumentType.getString(ctx, "message")

                    // The broadcast text is "<" then the player's name component then "> message",
                    // joined into one empty root component.
                    minecraftServer.method_3760().method_43514(
                        class_2561.method_43473()
                            .method_10852(class_2561.method_43470("<"))
                            .method_10852(player.method_5477())
                            .method_10852(class_2561.method_43470("> $message")),
                        false
                    )
                    // When the source has no player, the earlier return gives 0 and nothing is
                    // broadcast.
                    return@executes 1
                }
            )

        // Each alias builder is yielded before the loop moves to the next name.
        yield(builder)
    }

    // This is a var because each then call returns the builder, which is reassigned as one child
    // literal per setting is added.
    var setCommand = literal<class_2168>("set")
    // Each boolean PlayerSettings property becomes a "/bingo set <name> <bool>" subcommand, and
    // its property name is also used as the message title.
    for (field in listOf(PlayerSettings::scoreboard, PlayerSettings::bossbar, PlayerSettings::leadingMessages, PlayerSettings::scoreMessages)) {
        // field.name is the Kotlin property name, so for example "/bingo set scoreboard false"
        // maps to PlayerSettings::scoreboard.
        setCommand = setCommand.then(literal<class_2168>(field.name)
            .then(argument<class_2168, Boolean>("value", BoolArgumentType.bool())
                .executes { ctx ->
                    val player = ctx.source.method_44023() ?: return@executes 0
                    val value = BoolArgumentType.getBool(ctx, "value")
                    // The value is stored for this player only, and unlike the other bingo
                    // subcommands "set" has no permission requirement.
                    ConfigService.setPlayerConfig(player, field, value)
                    player.sendInfoMessage(field.name.formatTitle() + ": $value")
                    return@executes 1
                })
        )
    }

    // The var is reused at the end to build the separate "restart" root.
    var builder = literal<class_2168>("bingo")
        .then(setCommand)
        .then(literal<class_2168>("itemdist")
            .requires { it.method_9259(2) }
            .then(TierList.entries
                .map { argument<class_2168, Int>(it.name, IntegerArgumentType.integer(0, 25)) }.toMutableList()
                .let {
                    // Brigadier nests arguments, so the chain is built from the end: only the last
                    // tier argument executes, and every tier must be given in TierList order.
                    var last = it.removeLast().executes { ctx ->
                        val itemDist = TierList.entries.map { IntegerArgumentType.getInteger(ctx, it.name) }
                        // The sum check only applies when there are exactly five tiers; for
                        // example 5 5 5 5 5 passes, while 10 10 10 0 0 is rejected with no config
                        // change.
                        if (itemDist.size == 5 && itemDist.sum() != 25) {
                            // Each tier is already limited to 0..25 by its argument type; the
                            // warning reaches only a player source, because the safe call skips
                            // any other source.
                            ctx.source.method_44023()?.sendWarningMessage("Item distribution must add up to 25!")
                            return@executes 0
                        }

                        // Values are listed in TierList order, so index i belongs to
                        // TierList.entries[i].
                        BingoGame.config.itemDistribution = itemDist
                        MenuService.markDirty()
                        ctx.source.method_44023()?.sendInfoMessage("Item distribution changed: $itemDist")
                        1
                    }
                    // With tiers A, B, C, last starts as C with the executor, becomes B.then(C),
                    // and then A.then(B.then(C)).
                    while (it.isNotEmpty())
                        last = it.removeLast().then(last)
                    // The returned head, the first tier argument, is attached under "itemdist".
                    last
                })
        ).then(literal<class_2168>("elytra")
            .requires { it.method_9259(2) }
            .then(argument<class_2168, Boolean>("true/false", BoolArgumentType.bool())
                .executes { ctx ->
                    val isElytra = BoolArgumentType.getBool(ctx, "true/false")
                    // The config flag changes in every game state, but held stacks are cleared
                    // only while PLAYING and only when elytra is turned off.
                    BingoGame.config.elytra = isElytra
                    // Every config change marks the menu dirty so it shows the new value.
                    MenuService.markDirty()

                    // remove vanishing elytras and firework rockets from all players
                    if (BingoGame.state == GameState.PLAYING && !isElytra) {
                        // The loop covers every player in the list the server returns, not just
                        // the sender.
                        for (player in ctx.source.method_9211().method_3760().method_14571()) {
                            // Only elytras and firework rockets whose tag has bingo_vanish set to
                            // true are cleared, and a missing tag counts as false, so untagged
                            // items stay.
                            player.allHeldStacks()
                                .filter { it.method_7909() == class_1802.field_8833 || it.method_7909() == class_1802.field_8639 }
                                .filter { it.method_7969()?.method_10577("bingo_vanish") ?: false }
                                .forEach { it.method_7939(0) }
                        }
                    }

                    ctx.source.method_44023()?.sendInfoMessage("Elytra mode: $isElytra")
                    1
                }
            )
        ).then(WinCondition.entries
            .map {
                // One literal per WinCondition entry, named exactly after the entry.
                literal<class_2168>(it.name)
                    .executes { ctx ->
                        BingoGame.config.winCondition = it
                        MenuService.markDirty()
                        ctx.source.method_44023()?.sendInfoMessage("Win condition: ${it.name}")
                        1
                    }
            }.toMutableList()
            .let {
                // Each win condition becomes a sibling literal under "wincon" (for example "/bingo
                // wincon <NAME>"), and each one stores its own enum value.
                var last = literal<class_2168>("wincon")
                    .requires { source -> source.method_9259(2) }
                // removeLast adds the siblings in reverse order; since each literal has a distinct
                // name, that order does not change which one matches.
                while (it.isNotEmpty()) last = last.then(it.removeLast())
                last
            }
        ).then(literal<class_2168>("timelimit")
            .requires { it.method_9259(2) }
            .then(argument<class_2168, Int>("minutes", IntegerArgumentType.integer())
                .executes { ctx ->
                    val minutes = IntegerArgumentType.getInteger(ctx, "minutes")
                    // Any integer is accepted here; "off" turns the timer off by storing null.
                    BingoGame.config.timerMinutes = minutes
                    // The menu is marked dirty right after the value is stored, as in the other
                    // config subcommands.
                    MenuService.markDirty()
                    ctx.source.method_44023()?.sendInfoMessage("Time limit: ${minutes} minutes")
                    1
                }
            ).then(literal<class_2168>("off")
                .executes { ctx ->
                    BingoGame.config.timerMinutes = null
                    // The "off" literal is a sibling of the minutes argument, so "/bingo timelimit
                    // off" matches it instead of failing integer parsing.
                    MenuService.markDirty()
                    ctx.source.method_44023()?.sendInfoMessage("Time limit: Off")
                    1
                }
            )
        ).then(literal<class_2168>("shuffleteams")
            .requires { it.method_9259(2) && BingoGame.state == GameState.PREGAME }
            .then(argument<class_2168, Int>("teams", IntegerArgumentType.integer(1, BingoTeam.entries.size))
                .executes { ctx ->
                    val teams = IntegerArgumentType.getInteger(ctx, "teams")
                    // The teams argument is bounded to 1..BingoTeam.entries.size, so a larger
                    // count is rejected before shuffleTeams is called, and the PREGAME check in
                    // requires hides this subcommand once a game starts.
                    TeamService.shuffleTeams(teams)
                    ctx.source.method_44023()?.sendInfoMessage("Teams have been shuffled!")
                    1
                }
            )
        ).then(literal<class_2168>("reroll")
            .requires { it.method_9259(2) && BingoGame.state == GameState.PLAYING }
            .executes { ctx ->
                BingoGame.rollCard()
                // Allowed only while PLAYING, per the requires predicate above.
                ctx.source.method_44023()?.sendInfoMessage("Card re-rolled.")
                1
            }
        ).then(literal<class_2168>("end")
            .requires { it.method_9259(2) && BingoGame.state == GameState.PLAYING }
            .executes {
                // Nothing is sent to the source here; the command only calls end and returns 1.
                BingoGame.end()
                1
            }
        )

    yield(builder)

    // "restart" is its own root literal, not a child of "bingo", and needs permission level 2.
    builder = literal<class_2168>("restart")
        .requires { it.method_9259(2) }
        .executes { ctx ->
            ctx.source.method_9211().method_3747(false)
            1
        }
    // This is the last yield, so the sequence ends after "restart".
    yield(builder)
}
