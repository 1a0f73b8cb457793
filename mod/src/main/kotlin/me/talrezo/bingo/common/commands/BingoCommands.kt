/*
 * Builds the in-game /bingo command tree and registers it once, when a BingoCommands object is
 * constructed. Every handler follows the same path: it takes the server from the command source,
 * looks up that server's Koin scope through BingoKoin, pulls the services it needs from the scope,
 * changes options or state, and replies to the caller. Configuration handlers write to
 * BingoOptions and then fire ScopedEvents.onChangeConfig; those that affect the card then call
 * CardService. Access is limited by require checks on each branch for game state and
 * Permission.CONFIGURE_GAME, with the root branch requiring a bingo instance.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder.literal
import com.mojang.brigadier.builder.RequiredArgumentBuilder.argument

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.TierLabel
import me.talrezo.bingo.common.config.TierListService
import me.talrezo.bingo.common.config.WinCondition
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.controller.PlayerController
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.sendInfoMessage
import me.talrezo.bingo.common.utils.sendWarningMessage

import me.talrezo.bingo.platform.IPlayerManager

import net.minecraft.class_124
import net.minecraft.class_1802
import net.minecraft.class_2168
import net.minecraft.class_2561
import net.minecraft.class_2564

/**
 * All of the work happens in the init block, so the commands are built and passed to register as
 * soon as the object is created; every executor returns 1 when it acts and 0 when it can't find
 * the server or its scope.
 */
class BingoCommands : BaseCommand() {
    init {
        // The root literal's requirement covers every subcommand below it, and each subcommand
        // adds its own state and permission checks on top.
        literal<class_2168>("bingo")
            .require(requireBingoInstance())
            .then(
                literal<class_2168>("itemdist")
                    .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .apply {
                        // one nested argument per tier; only the innermost one executes
                        val arguments = TierLabel.entries.map { tier ->
                            argument<class_2168, Int>(tier.name, IntegerArgumentType.integer(0, 25))
                        }.toMutableList()

                        // The innermost argument gets the executor first, and the loop below wraps
                        // each earlier argument around it. With tiers T1..T5, the loop first pops
                        // T5 and attaches the executor, then builds T4.then(T5), T3.then(T4…) and
                        // so on, ending with T1 as the head passed to then. So a full command
                        // needs one value per tier, in enum order.
                        var last = arguments.removeLast()
                            .executes executes@{ ctx ->
                                val server = ctx.source?.method_9211() ?: return@executes 0
                                // A missing scope ends the command with result 0 and no message,
                                // so the caller sees no feedback for that case.
                                val scope = BingoKoin.getScope(server) ?: return@executes 0
                                val options = scope.get<BingoOptions>()
                                val events = scope.get<ScopedEvents>()
                                val cardService = scope.get<CardService>()

                                // Values are read by tier name, which only works because every
                                // argument above was registered under that tier's name. The list
                                // keeps enum order, and that order is what ends up in
                                // itemDistribution.
                                val itemDist = TierLabel.entries.map { IntegerArgumentType.getInteger(ctx, it.name) }
                                // The sum check only runs when there are exactly five tiers, and
                                // it only rejects totals above 25; lower totals are accepted. For
                                // example, 10,10,5,1,0 sums to 26 and is refused, while 5,5,5,5,4
                                // sums to 24 and is stored. Each single value is already limited
                                // to 0..25 by the argument type.
                                if (itemDist.size == 5 && itemDist.sum() > 25) {
                                    ctx.source.method_44023()?.sendWarningMessage("Item distribution must add up to 25!")
                                    return@executes 0
                                }

                                // The options are stored and listeners are told before the card is
                                // regenerated, so regeneration happens after the new distribution
                                // is in place.
                                options.itemDistribution = itemDist
                                events.onChangeConfig.invoke(Unit)
                                cardService.generateCard()
                                ctx.source.method_44023()?.sendInfoMessage("Item distribution changed: $itemDist")
                                1
                            }

                        while (arguments.isNotEmpty()) {
                            last = arguments.removeLast().then(last)
                        }
                        then(last)
                    }
            )
            .then(
                literal<class_2168>("tierlist")
                    .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .apply {
                        // Tier list names are read only once, while the tree is being built. A
                        // tier list that shows up later gets no literal of its own until the
                        // commands are built again.
                        TierListService.readTierLists().forEach { tierList ->
                            literal<class_2168>(tierList)
                                .executes { ctx ->
                                    val server = ctx.source?.method_9211() ?: return@executes 0
                                    val scope = BingoKoin.getScope(server) ?: return@executes 0
                                    val options = scope.get<BingoOptions>()
                                    val events = scope.get<ScopedEvents>()
                                    val cardService = scope.get<CardService>()

                                    // The captured loop variable is the literal's own text, so the
                                    // stored tier list name is exactly the word the player typed.
                                    options.tierList = tierList
                                    events.onChangeConfig.invoke(Unit)
                                    // regenerate the card when the tier list is changed
                                    cardService.generateCard()
                                    ctx.source.method_44023()?.sendInfoMessage("Item tier list changed: $tierList")
                                    1
                                }
                                .also { then(it) }
                        }
                    }
            )
            .then(
                literal<class_2168>("elytra")
                    .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .then(
                        argument<class_2168, Boolean>("true/false", BoolArgumentType.bool())
                            .executes { ctx ->
                                val server = ctx.source?.method_9211() ?: return@executes 0
                                val scope = BingoKoin.getScope(server) ?: return@executes 0
                                val state = scope.get<BingoState>()
                                val options = scope.get<BingoOptions>()
                                val events = scope.get<ScopedEvents>()
                                val playerManager = scope.get<IPlayerManager>()

                                val elytra = BoolArgumentType.getBool(ctx, "true/false")
                                options.isElytra = elytra
                                events.onChangeConfig.invoke(Unit)
                                // Items are only removed when elytra mode is switched off during
                                // play. For each player, held stacks whose item is either of the
                                // two checked items and that carry the bingo_vanish custom tag get
                                // their count set to 0. Turning the mode on does nothing to
                                // inventories here.
                                if (state.state == GameState.PLAYING && !elytra) {
                                    playerManager.getPlayers()
                                        .forEach { player ->
                                            player.allHeldStacks().map { it.second }
                                                .filter { it.item == class_1802.field_8833 || it.item == class_1802.field_8639 }
                                                .filter { it.hasCustomTag("bingo_vanish") }
                                                .forEach { it.count = 0 }
                                        }
                                }
                                ctx.source.method_44023()?.sendInfoMessage("Elytra mode: $elytra")
                                1
                            }
                    )
            )
            .then(
                literal<class_2168>("night_vision")
                    .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .then(
                        argument<class_2168, Boolean>("true/false", BoolArgumentType.bool())
                            .executes { ctx ->
                                val server = ctx.source?.method_9211() ?: return@executes 0
                                val scope = BingoKoin.getScope(server) ?: return@executes 0
                                val state = scope.get<BingoState>()
                                val options = scope.get<BingoOptions>()
                                val events = scope.get<ScopedEvents>()
                                val playerController = scope.get<PlayerController>()

                                val nightVision = BoolArgumentType.getBool(ctx, "true/false")
                                options.isNightVision = nightVision
                                events.onChangeConfig.invoke(Unit)
                                // During play, updateGameMode is called for every player in the
                                // server's player list, so the new setting reaches players already
                                // in the game. In PREGAME, only the option is stored.
                                if (state.state == GameState.PLAYING) {
                                    ctx.source.method_9211().method_3760().method_14571().forEach { playerController.updateGameMode(it, false) }
                                }
                                ctx.source.method_44023()?.sendInfoMessage("Night vision: $nightVision")
                                1
                            }
                    )
            )
            .then(
                literal<class_2168>("goal")
                    .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .apply {
                        // Each WinCondition becomes a lowercase literal, so an entry named ABC is
                        // typed as abc. The reply uses the original name, and the chosen enum
                        // value is captured directly by that literal's executor.
                        val conditions = WinCondition.entries
                            .map { wincon ->
                                literal<class_2168>(wincon.name.lowercase())
                                    .executes { ctx ->
                                        val server = ctx.source?.method_9211() ?: return@executes 0
                                        val scope = BingoKoin.getScope(server) ?: return@executes 0
                                        val options = scope.get<BingoOptions>()
                                        val events = scope.get<ScopedEvents>()

                                        options.winCondition = wincon
                                        events.onChangeConfig.invoke(Unit)

                                        ctx.source.method_44023()?.sendInfoMessage("Goal: ${wincon.name}")
                                        1
                                    }
                            }
                            .toMutableList()

                        // options are attached starting from the last entry
                        while (conditions.isNotEmpty()) {
                            then(conditions.removeLast())
                        }
                    }
            )
            .then(
                literal<class_2168>("timelimit")
                    .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .then(
                        argument<class_2168, Int>("minutes", IntegerArgumentType.integer(1))
                            .executes { ctx ->
                                val server = ctx.source?.method_9211() ?: return@executes 0
                                val scope = BingoKoin.getScope(server) ?: return@executes 0
                                val options = scope.get<BingoOptions>()
                                val events = scope.get<ScopedEvents>()

                                val minutes = IntegerArgumentType.getInteger(ctx, "minutes")
                                // The argument type only accepts values of 1 or more, so zero or
                                // negative minutes are refused before this line runs. For example,
                                // 90 becomes a 90-minute Duration.
                                options.timeLimit = minutes.toDuration(DurationUnit.MINUTES)
                                events.onChangeConfig.invoke(Unit)

                                ctx.source.method_44023()?.sendInfoMessage("Time limit: $minutes minutes")
                                1
                            })
                    .then(
                        literal<class_2168>("off")
                            .executes { ctx ->
                                val server = ctx.source?.method_9211() ?: return@executes 0
                                val scope = BingoKoin.getScope(server) ?: return@executes 0
                                val options = scope.get<BingoOptions>()
                                val events = scope.get<ScopedEvents>()

                                // Storing null means no time limit, which matches the Off reply.
                                // The literal off doesn't clash with the minutes argument because
                                // it can't be parsed as an integer.
                                options.timeLimit = null
                                events.onChangeConfig.invoke(Unit)

                                ctx.source.method_44023()?.sendInfoMessage("Time limit: Off")
                                1
                            }
                    )
            )
            .then(
                literal<class_2168>("shuffleteams")
                    .require(requireState(GameState.PREGAME), requirePermission(Permission.CONFIGURE_GAME))
                    .then(
                        argument<class_2168, Int>("teams", IntegerArgumentType.integer(1, BingoTeam.TEAM_BLOCKS.size))
                            .executes { ctx ->
                                val server = ctx.source?.method_9211() ?: return@executes 0
                                val scope = BingoKoin.getScope(server) ?: return@executes 0
                                val teamService = scope.get<TeamService>()

                                // The team count is limited to 1 up to the size of TEAM_BLOCKS,
                                // and this branch only works in PREGAME. Unlike the option
                                // setters, it fires no onChangeConfig event.
                                val teams = IntegerArgumentType.getInteger(ctx, "teams")
                                teamService.shuffleTeams(teams)

                                ctx.source.method_44023()?.sendInfoMessage("Teams have been shuffled!")
                                1
                            }
                    )
            )
            .then(
                literal<class_2168>("seed")
                    .require(requirePermission(Permission.CONFIGURE_GAME))
                    .executes executes@{ ctx ->
                        val server = ctx.source?.method_9211() ?: return@executes 0
                        // Reading the seed only needs the permission, with no state requirement,
                        // so it works in any game state. Setting it also needs PREGAME or PLAYING.
                        val scope = BingoKoin.getScope(server) ?: return@executes 0
                        val state = scope.get<BingoState>()

                        // The reply goes through the source's own send method instead of the
                        // nullable value the other handlers use. The seed text is wrapped by
                        // class_2564.method_47523 and the whole message is styled with
                        // class_124.field_1075.
                        ctx.source.method_45068(class_2561.method_43473().method_27693("ℹ  The current Bingo Card seed is: ").method_10852(class_2564.method_47523(state.seed.toString())).method_27692(class_124.field_1075))
                        1
                    }
                    .then(
                        argument<class_2168, Long>("seed", LongArgumentType.longArg())
                            .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                            .executes executes@{ ctx ->
                                val server = ctx.source?.method_9211() ?: return@executes 0
                                val scope = BingoKoin.getScope(server) ?: return@executes 0
                                val state = scope.get<BingoState>()
                                val cardService = scope.get<CardService>()

                                // The seed is stored on BingoState, not BingoOptions, and the card
                                // is regenerated right away. No config event is fired, and the
                                // reply reads the stored seed back.
                                state.seed = LongArgumentType.getLong(ctx, "seed")
                                cardService.generateCard()

                                ctx.source.method_45068(class_2561.method_43473().method_27693("ℹ  Changed the Bingo Card seed to: ").method_10852(class_2564.method_47523(state.seed.toString())).method_27692(class_124.field_1075))
                                1
                            }
                    )
            )
            .then(
                literal<class_2168>("reroll")
                    .require(requireState(GameState.PREGAME, GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .executes executes@{ ctx ->
                        val server = ctx.source?.method_9211() ?: return@executes 0
                        val scope = BingoKoin.getScope(server) ?: return@executes 0
                        val cardService = scope.get<CardService>()

                        // Rerolling calls shuffleCard and leaves the seed and options unchanged.
                        cardService.shuffleCard()

                        ctx.source.method_44023()?.sendInfoMessage("Card re-rolled.")
                        1
                    }
            )
            .then(
                literal<class_2168>("start")
                    .require(requireState(GameState.PREGAME), requirePermission(Permission.CONFIGURE_GAME))
                    .executes executes@{ ctx ->
                        val server = ctx.source?.method_9211() ?: return@executes 0
                        val scope = BingoKoin.getScope(server) ?: return@executes 0
                        val gameService = scope.get<GameService>()

                        // The lambda sends any warning from start to the calling player. The
                        // command still returns 1 whether or not start reports a problem.
                        gameService.start({ msg -> ctx.source.method_44023()?.sendWarningMessage(msg) })
                        1
                    }
            )
            .then(
                literal<class_2168>("end")
                    .require(requireState(GameState.PLAYING), requirePermission(Permission.CONFIGURE_GAME))
                    .executes executes@{ ctx ->
                        val server = ctx.source?.method_9211() ?: return@executes 0
                        val scope = BingoKoin.getScope(server) ?: return@executes 0
                        val gameService = scope.get<GameService>()

                        // Ending is only reachable in PLAYING, and end is always called with null
                        // from this command.
                        gameService.end(null)
                        1
                    }
            )
            .let { register(it) }
    }

}
