/*
 * Builds the "bingo" Brigadier command tree and passes it out through registerCommands. Each
 * subcommand reads its arguments from the command context and looks up the game context with
 * Bingo.getContext on the source's method_9211 result. It then writes into context.config and
 * calls context.menu?.markDirty() after each config change. Handlers return 0 when no context is
 * found (for "set", when method_44023 gives null) and 1 once the change is applied. "set" stores
 * per-player values through ConfigService instead of the shared config.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.talrezo.bingo.common.Bingo
import me.talrezo.bingo.common.BingoGame
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.config.PlayerSettings
import me.talrezo.bingo.common.config.TierList
import me.talrezo.bingo.common.config.WinCondition
import me.talrezo.bingo.common.integrations.BingoCardController
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.allHeldStacks
import me.talrezo.bingo.common.utils.formatTitle
import me.talrezo.bingo.common.utils.sendInfoMessage
import me.talrezo.bingo.common.utils.sendWarningMessage
import net.minecraft.class_1802
import net.minecraft.class_2168

object BingoCommands {
    /**
     * The whole tree is assembled inside the registerCommands block and handed out by the single
     * yield at its end.
     */
    fun init() = registerCommands {
        val builder = LiteralArgumentBuilder.literal<class_2168>("bingo")

            .then(LiteralArgumentBuilder.literal<class_2168>("set").apply {
                // These property references serve both as literal names and as the key passed to
                // ConfigService, so "bingo set scoreboard true" stores true for the scoreboard
                // setting of the player who ran it.
                val fields = listOf(
                    PlayerSettings::scoreboard,
                    PlayerSettings::bossbar,
                    PlayerSettings::leadingMessages,
                    PlayerSettings::scoreMessages,
                )

                for (field in fields) {
                    // Each listed property gets its own literal with its own boolean "value"
                    // argument, so adding a property to the list adds a subcommand.
                    then(LiteralArgumentBuilder.literal<class_2168>(field.name)
                        .then(RequiredArgumentBuilder.argument<class_2168, Boolean>("value", BoolArgumentType.bool())
                            .executes { ctx ->
                                val player = ctx.source.method_44023()
                                    ?: return@executes 0

                                val value = BoolArgumentType.getBool(ctx, "value")
                                // Only the method_44023 result of the source is changed; other
                                // players keep their own values.
                                ConfigService.setPlayerConfig(player, field, value)

                                player.sendInfoMessage("${field.name.formatTitle()}: $value")
                                return@executes 1
                            }))
                }
            })

            .then(LiteralArgumentBuilder.literal<class_2168>("itemdist").requirePermission(2).apply {
                // One integer argument per TierList entry, named after that entry and accepting 0
                // to 25.
                val args = TierList.entries.map { RequiredArgumentBuilder.argument<class_2168, Int>(it.name, IntegerArgumentType.integer(0, 25)) }.toMutableList()

                // Only the innermost argument carries executes, so the command runs only when a
                // value is given for every tier.
                var last = args.removeLast().executes { ctx ->
                    val context = Bingo.getContext(ctx.source.method_9211())
                        ?: return@executes 0

                    // Values are read back in TierList order, which is also the order the
                    // arguments appear in the command.
                    val itemDist = TierList.entries.map { IntegerArgumentType.getInteger(ctx, it.name) }
                    // The sum check applies only when there are exactly five values. For example,
                    // 10 5 5 3 2 sums to 25 and is stored, while 10 10 5 3 2 sums to 30 and
                    // returns 0 with the config unchanged.
                    if (itemDist.size == 5 && itemDist.sum() != 25) {
                        ctx.source.method_44023()?.sendWarningMessage("Item distribution must add up to 25!")
                        return@executes 0
                    }

                    context.config.itemDistribution = itemDist
                    context.menu?.markDirty()

                    ctx.source.method_44023()?.sendInfoMessage("Item distribution changed: $itemDist")
                    return@executes 1
                }
                // Each earlier argument wraps the chain built so far, giving "itemdist <first>
                // <second> ... <last>" in entry order.
                while (args.isNotEmpty()) {
                    last = args.removeLast().then(last)
                }
                then(last)
            })

            .then(LiteralArgumentBuilder.literal<class_2168>("elytra").requirePermission(2)
                .then(RequiredArgumentBuilder.argument<class_2168, Boolean>("true/false", BoolArgumentType.bool())
                    .executes { ctx ->
                        val context = Bingo.getContext(ctx.source.method_9211())
                            ?: return@executes 0

                        val isElytra = BoolArgumentType.getBool(ctx, "true/false")
                        // The config is updated before the clean-up below, so the clean-up runs
                        // with elytra already set to false.
                        context.config.elytra = isElytra
                        context.menu?.markDirty()

                        // when elytra mode is turned off mid-game, clear the bingo_vanish items from every player
                        if (context.state.state == GameState.PLAYING && !isElytra) {
                            // Goes through each entry of method_14571 on the server's method_3760
                            // result.
                            for (player in ctx.source.method_9211().method_3760().method_14571()) {
                                // A stack matches only if its item is field_8833 or field_8639 and
                                // method_10577("bingo_vanish") on its method_7969 value is true; a
                                // null method_7969 counts as false. Each matching stack gets
                                // method_7939(0).
                                player.allHeldStacks()
                                    .filter { it.method_7909() == class_1802.field_8833 || it.method_7909() == class_1802.field_8639 }
                                    .filter { it.method_7969()?.method_10577("bingo_vanish") ?: false }
                                    .forEach { s -> s.method_7939(0) }
                            }
                        }

                        ctx.source.method_44023()?.sendInfoMessage("Elytra mode: $isElytra")
                        return@executes 1
                    }))

            .then(LiteralArgumentBuilder.literal<class_2168>("wincon").requirePermission(2).let {
                // Each WinCondition becomes a literal named after it, and its executes stores that
                // entry.
                val options = WinCondition.entries.map { wincon ->
                    LiteralArgumentBuilder.literal<class_2168>(wincon.name)
                        .executes { ctx ->
                            val context = Bingo.getContext(ctx.source.method_9211())
                                ?: return@executes 0

                            context.config.winCondition = wincon
                            context.menu?.markDirty()

                            ctx.source.method_44023()?.sendInfoMessage("Win condition: ${wincon.name}")
                            return@executes 1
                        }
                }.toMutableList()
                // Brigadier's then returns the same builder, so every option becomes a sibling
                // child of "wincon"; taking them from the back only changes the order they are
                // added in.
                var last = it
                while (options.isNotEmpty()) {
                    last = last.then(options.removeLast())
                }
                // The "wincon" builder with all its children is the let result passed to the outer
                // then.
                last
            })

            .then(LiteralArgumentBuilder.literal<class_2168>("timelimit").requirePermission(2)
                .then(RequiredArgumentBuilder.argument<class_2168, Int>("minutes", IntegerArgumentType.integer())
                    .executes { ctx ->
                        val context = Bingo.getContext(ctx.source.method_9211())
                            ?: return@executes 0

                        val minutes = IntegerArgumentType.getInteger(ctx, "minutes")

                        // Whole minutes become a Kotlin Duration, e.g. 90 gives 1h 30m.
                        context.config.timeLimit = minutes.toDuration(DurationUnit.MINUTES)
                        context.menu?.markDirty()

                        ctx.source.method_44023()?.sendInfoMessage("Time limit: $minutes minutes")
                        return@executes 1
                    })
                .then(LiteralArgumentBuilder.literal<class_2168>("off")
                    .executes { ctx ->
                        val context = Bingo.getContext(ctx.source.method_9211())
                            ?: return@executes 0

                        // Null means no limit; the "off" literal sits beside the "minutes"
                        // argument under "timelimit".
                        context.config.timeLimit = null
                        context.menu?.markDirty()

                        ctx.source.method_44023()?.sendInfoMessage("Time limit: Off")
                        return@executes 1
                    }))

            .then(LiteralArgumentBuilder.literal<class_2168>("shuffleteams")
                .requirePermission(2)
                .requireState(GameState.PREGAME)
                .then(RequiredArgumentBuilder.argument<class_2168, Int>("teams", IntegerArgumentType.integer(1, BingoTeam.entries.size))
                    .executes { ctx ->
                        val context = Bingo.getContext(ctx.source.method_9211())
                            ?: return@executes 0

                        // The argument type bounds this to 1 through BingoTeam.entries.size, so a
                        // larger count fails parsing before this line runs.
                        val teams = IntegerArgumentType.getInteger(ctx, "teams")
                        // The shuffling itself is done by TeamService; this subcommand is gated by
                        // requireState(GameState.PREGAME).
                        TeamService.shuffleTeams(context, teams)
                        ctx.source.method_44023()?.sendInfoMessage("Teams have been shuffled!")
                        return@executes 1
                    }))

            .then(LiteralArgumentBuilder.literal<class_2168>("reroll")
                .requirePermission(2)
                .requireState(GameState.PLAYING)
                .executes { ctx ->
                    val context = Bingo.getContext(ctx.source.method_9211())
                        ?: return@executes 0

                    // The new card replaces the old one through BingoCardController on the same
                    // context; this subcommand is gated by requireState(GameState.PLAYING).
                    BingoCardController.rollCard(context)
                    ctx.source.method_44023()?.sendInfoMessage("Card re-rolled.")
                    return@executes 1
                })

            .then(LiteralArgumentBuilder.literal<class_2168>("end")
                .requirePermission(2)
                .requireState(GameState.PLAYING)
                .executes { ctx ->
                    val context = Bingo.getContext(ctx.source.method_9211())
                        ?: return@executes 0

                    // The second argument is passed as null, and unlike the other subcommands no
                    // confirmation message is sent here.
                    BingoGame.end(context, null)
                    return@executes 1
                })

        // This is the only value yielded, so the entire tree is registered as one root literal.
        yield(builder)
    }
}
