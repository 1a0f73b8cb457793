/*
 * Keeps each player's game mode, inventory and position matched to the bingo game state. init
 * hooks join and respawn events, the PLAYING and POSTGAME enter hooks and a per-tick callback, and
 * these route into updateGameMode and the item givers. updateGameMode runs the full resetPlayer
 * only when the mode actually changes to the team-play value. The givers check what the player
 * already holds, so the tick loop can call them repeatedly without stacking copies.
 */
package me.talrezo.bingo.integrations

import me.talrezo.bingo.Bingo
import me.talrezo.bingo.Sounds
import me.talrezo.bingo.card.BingoTeam
import me.talrezo.bingo.map.MapItemService
import me.talrezo.bingo.spawn.SpawnService
import me.talrezo.bingo.state.BingoContext
import me.talrezo.bingo.state.GameState
import me.talrezo.bingo.utils.allHeldStacks
import me.talrezo.bingo.utils.allInventorySlots
import me.talrezo.bingo.utils.giveOrEquipStack
import me.talrezo.bingo.utils.runSilentCommand

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1806
import net.minecraft.class_1928
import net.minecraft.class_1934
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_5903
import net.minecraft.class_5904

object PlayerController {

    fun giveMapCardItem(ctx: BingoContext, player: class_3222) {
        // Players with no team get no card, and only this team's own card counts as already held.
        val team = BingoTeam.fromPlayer(player) ?: return
        val hasMap = player
            .allHeldStacks()
            .any { MapItemService.isMapTeamItem(ctx, it, team) }

        if (!hasMap) {
            // Remove all OTHER map items
            player.allInventorySlots().forEach {
                val item = it.second
                if (MapItemService.isMapItem(item))
                    player.method_31548().method_5441(it.first)
            }

            val mapItem = MapItemService.createMapItem(ctx, team)
            player.method_7270(mapItem)
        }
    }

    fun giveSpectatorMapItems(ctx: BingoContext, player: class_3222) {
        // Keeps only teams whose method_1204() result is not empty; the other teams get no map.
        val teams = BingoTeam.entries.filter { !it.team(player.field_13995).method_1204().isEmpty() }

        val mapItems = teams.map {
            MapItemService.createMapItem(ctx, it)
        }

        // The filtered index is the slot: with two teams passing the filter, their maps go to
        // slots 0 and 1. A map counts as held when any stack shares its method_8003 id, wherever
        // it sits.
        mapItems.forEachIndexed { i, it ->
            val mapId = class_1806.method_8003(it)
            val hasMap = player.allHeldStacks().any {
                class_1806.method_8003(it) == mapId
            }

            if (!hasMap) {
                player.method_32318(i).method_32332(it)
            }
        }
    }

    fun giveElytra(player: class_3222) {
        // Only an elytra tagged bingo_vanish satisfies this, so an untagged one the player holds
        // does not stop a tagged one being given.
        val hasElytra = player.allHeldStacks().any { it.method_7909() == class_1802.field_8833 && it.method_7969()?.method_10577("bingo_vanish") == true }
        if (!hasElytra) {
            val stack = class_1799(class_1802.field_8833, 1).apply {
                method_7948().apply {
                    method_10556("Unbreakable", true)
                    method_10556("bingo_ignore", true)
                    method_10556("bingo_vanish", true)
                }
            }
            player.giveOrEquipStack(stack)
        }

        // Any rocket stack counts, tagged or not. A stack of 1 is raised to 2 in place, a stack of
        // 5 is left as is, and a tagged stack of 2 is added only when none is held.
        val rocketStack = player.allHeldStacks().firstOrNull { it.method_7909() == class_1802.field_8639 }
        if (rocketStack != null && rocketStack.method_7947() < 2) {
            rocketStack.method_7939(2)

        } else if (rocketStack == null) {
            val stack = class_1799(class_1802.field_8639, 2).apply {
                method_7948().apply {
                    method_10556("bingo_ignore", true)
                    method_10556("bingo_vanish", true)
                    method_10566("Fireworks", class_2487())
                }
            }

            player.method_7270(stack)
        }
    }

    fun updateGameMode(ctx: BingoContext, player: class_3222) {
        val isOnTeam = BingoTeam.entries.any { it.includesPlayer(player) }

        val state = ctx.state.state
        // The when covers all three states, so a new GameState entry needs a branch here; only
        // PLAYING looks at team membership.
        val gameMode = when (state) {
            GameState.PREGAME -> class_1934.field_9216
            GameState.PLAYING -> if (isOnTeam) class_1934.field_9215 else class_1934.field_9219
            GameState.POSTGAME -> class_1934.field_9220
        }

        // Nothing happens while the mode already matches, so repeated join and enter calls do not
        // reset players again; resetPlayer runs before the switch and only for the
        // class_1934.field_9215 target.
        if (player.field_13974.method_14257() != gameMode) {
            if (gameMode == class_1934.field_9215)
                resetPlayer(ctx, player)
            player.method_7336(gameMode)
        }
    }

    /**
     * Order matters: the inventory is emptied first, so giveMapCardItem further down finds no card
     * and adds a fresh one when the player has a team.
     */
    fun resetPlayer(ctx: BingoContext, player: class_3222) {
        // Reset player inventory
        player.method_6012()
        player.method_31548().method_5448()
        player.method_20803(0)
        player.method_33572(false)

        // Reset player health and hunger
        player.method_6033(20f)
        player.method_7344().method_7580(20)
        player.method_7344().method_7581(5f)
        player.method_7344().method_35218(0f)

        if (ctx.config.isUnlockRecipes) {
            // Unlock recipes at the beginning of the game
            player.method_7254(ctx.server.method_3772().method_8126())
        }

        // Reset advancements
        ctx.server.runSilentCommand("advancement revoke ${player.method_5820()} everything")

        // Teleport to spawn
        SpawnService.teleportPlayer(ctx, player)

        // Give map item
        giveMapCardItem(ctx, player)

        // Show title
        val team = BingoTeam.fromPlayer(player)
        // A player without a team gets the title in class_124.field_1068 formatting.
        player.field_13987.method_14364(class_5904(
            class_2561.method_43470("BINGO").method_27692(team?.formatting ?: class_124.field_1068)
        ))
        player.field_13987.method_14364(class_5903(class_2561.method_43470("Game has started!")))

        // Show sound
        Sounds.playGameStarted(player)

        // Give net-kit to team players
        if (team != null) {
            SpawnService.giveSpawnEquipment(ctx.config, listOf(player))
        }
    }

    fun init() {
        ServerPlayConnectionEvents.JOIN.register(ServerPlayConnectionEvents.Join { handler, _, _ ->
            val player = handler.field_14140
            val ctx = Bingo.getContext(player.field_13995)
            if (ctx != null) {
                updateGameMode(ctx, player)
                if (ctx.state.state == GameState.PREGAME) {
                    val spawnPos = ctx.state.lobbySpawnPos.toBlockPos()
                    // The player is moved into lobbyWorld at lobbySpawnPos facing yaw 180; the 0.5
                    // offsets put them at the block's center on x and z.
                    player.method_26284(ctx.lobbyWorld.method_27983(), spawnPos, 180f, true, false)
                    player.method_14251(ctx.lobbyWorld, spawnPos.method_10263() + 0.5, spawnPos.method_10264().toDouble(), spawnPos.method_10260() + 0.5, 180f, 0f)
                }
            }
        })

        ServerPlayerEvents.AFTER_RESPAWN.register(ServerPlayerEvents.AfterRespawn { _, player, _ ->
            val ctx = Bingo.getContext(player.field_13995)
            if (ctx != null && ctx.state.state == GameState.PREGAME) {
                val spawnPos = ctx.state.lobbySpawnPos.toBlockPos()
                player.method_26284(ctx.lobbyWorld.method_27983(), spawnPos, 180f, true, false)
                player.method_14251(ctx.lobbyWorld, spawnPos.method_10263() + 0.5, spawnPos.method_10264().toDouble(), spawnPos.method_10260() + 0.5, 180f, 0f)
            }

            // The respawn refill needs PLAYING, refillPlayerKitOnRespawn and the
            // class_1928.field_19389 game rule being off.
            if (ctx != null && ctx.state.state == GameState.PLAYING
                && ctx.config.refillPlayerKitOnRespawn
                && !ctx.server.method_3767().method_20746(class_1928.field_19389).method_20753()
            ) {
                SpawnService.giveSpawnEquipment(ctx.config, listOf(player))
            }
        })

        // Only a PREGAME to PLAYING transition updates everyone's mode; entering PLAYING from
        // another state leaves players untouched.
        GameState.PLAYING.onEnter { ctx, prevState ->
            if (prevState == GameState.PREGAME) {
                ctx.server.method_3760().method_14571().forEach { player ->
                    updateGameMode(ctx, player)
                }
            }
        }

        GameState.POSTGAME.onEnter { ctx, prevState ->
            if (prevState == GameState.PLAYING) {
                ctx.server.method_3760().method_14571().forEach { player ->
                    updateGameMode(ctx, player)

                    // Remove all map items
                    for (i in 0 until player.method_31548().method_5439()) {
                        // Every map item, whichever team it belongs to, is cleared before
                        // giveSpectatorMapItems adds one map per remaining team.
                        val stack = player.method_31548().method_5438(i)
                        if (MapItemService.isMapItem(stack))
                            player.method_31548().method_5441(i)
                    }

                    // Give postgame map items
                    giveSpectatorMapItems(ctx, player)
                }
            }
        }

        // Keep each player's map items in their inventory every tick
        Bingo.onGameTick { ctx, _ ->
            ctx.server.method_3760().method_14571().forEach { player ->
                if (ctx.state.state == GameState.PLAYING && player.method_5805()) {
                    // During PLAYING, only players for whom method_5805() is true get their card
                    // and, with isElytra on, the elytra and rockets.
                    giveMapCardItem(ctx, player)
                    if (ctx.config.isElytra)
                        giveElytra(player)
                }

                // Runs in any state for players where method_7325() is true, and for everyone in
                // POSTGAME.
                if (player.method_7325() || ctx.state.state == GameState.POSTGAME) {
                    giveSpectatorMapItems(ctx, player)
                }
            }
        }
    }

}
