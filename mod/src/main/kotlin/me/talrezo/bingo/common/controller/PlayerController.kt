/*
 * Keeps each online player's game mode, inventory, team membership and effects in step with the
 * bingo game state, using hooks registered on ScopedEvents. The join and respawn hooks place
 * players at the lobby spawn in pregame. The state-entry hooks reset game modes when play starts
 * and swap in spectator maps when it ends. A per-tick loop hands out or strips card map items,
 * elytra and rockets, syncs team player sets and reruns updateGameMode when membership changes,
 * while a separate update tick maintains night vision. The only state the class keeps itself is
 * playersJoinedIds, which carries joins from the join hook to the next game tick.
 */
package me.talrezo.bingo.common.controller

import java.util.UUID

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.common.getLobbyWorld
import me.talrezo.bingo.common.card.BingoPlayerProfile
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.map.CardViewService
import me.talrezo.bingo.common.map.MapItemService
import me.talrezo.bingo.common.scope.BingoComponent
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.allHeldStacks
import me.talrezo.bingo.common.utils.allInventorySlots
import me.talrezo.bingo.common.utils.giveOrEquipStack
import me.talrezo.bingo.integrations.VanishIntegration

import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1806
import net.minecraft.class_1928
import net.minecraft.class_1934
import net.minecraft.class_2487
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

import org.slf4j.Logger

class PlayerController(
    events: ScopedEvents,
    private val log: Logger,
    private val server: MinecraftServer,
    private val state: BingoState,
    private val options: BingoOptions,
    private val config: BingoConfig,
    private val playerSettingsService: PlayerSettingsService,
    private val mapItemService: MapItemService,
    private val spawnService: SpawnService,
    private val teamService: TeamService,
    private val cardViewService: CardViewService,
    private val advancementManager: IAdvancementManager,
    private val vanishIntegration: VanishIntegration,
) : BingoComponent() {
    /**
     * Filled on join and drained on the next game tick, so updateGameMode runs once per join after
     * the join handler has finished. Being a set, a player who rejoins before that tick is still
     * handled only once.
     */
    private val playersJoinedIds = mutableSetOf<UUID>()

    /**
     * Resolved again on every access; the !! throws if getLobbyWorld returns null, so every use
     * needs the lobby world to be loaded.
     */
    private val lobbyWorld: class_3218 get() = server.getLobbyWorld()!!

    init {
        // Teleport joining players to the lobby during pregame
        events.onPlayerJoin { player ->
            if (state.state == GameState.PREGAME) {
                val spawnPos = state.lobbySpawnPos.toBlockPos()
                player.method_26284(lobbyWorld.method_27983(), spawnPos, 180.0f, true, false)
            }

            val uuid = player.method_5667()
            // Recorded in every game state, not only in pregame, so each joining player gets a
            // game mode update on the following tick.
            playersJoinedIds.add(uuid)
        }

        // Return respawning players to the lobby in pregame, or re-equip them during the game
        events.onPlayerRespawn { player ->
            if (state.state == GameState.PREGAME) {
                val spawnPos = state.lobbySpawnPos.toBlockPos()
                player.method_26284(lobbyWorld.method_27983(), spawnPos, 180.0f, true, false)
                // Adds 0.5 on X and Z to land on the block centre, facing yaw 180 with pitch 0.
                // For example, spawn block (10, 64, -3) becomes (10.5, 64.0, -2.5).
                player.method_14251(
                    lobbyWorld,
                    spawnPos.method_10263() + 0.5,
                    spawnPos.method_10264().toDouble(),
                    spawnPos.method_10260() + 0.5,
                    180.0f,
                    0f
                )
            }

            // Equipment is re-given only while PLAYING and only when that game rule's boolean is
            // false. Players who are not on a team get none.
            if (state.state == GameState.PLAYING && !server.method_3767().method_20746(class_1928.field_19389).method_20753()) {
                if (teamService.isPlaying(player))
                    spawnService.giveSpawnEquipment(listOf(player))
            }
        }

        // Only the COUNTDOWN to PLAYING transition forces a reset. Every online player is then
        // respawned and cleared through updateGameMode, even if their game mode already matches.
        events.onEnter(GameState.PLAYING) { prevState ->
            if (prevState != GameState.COUNTDOWN) return@onEnter
            server.method_3760().method_14571().forEach { player ->
                updateGameMode(player, true)
            }
        }

        // Entering POSTGAME from any state other than PLAYING is ignored.
        events.onEnter(GameState.POSTGAME) { prevState ->
            if (prevState != GameState.PLAYING) return@onEnter
            server.method_3760().method_14571().forEach { player ->
                updateGameMode(player)
                // remove map items
                for (i in 0 until player.method_31548().method_5439()) {
                    // Walks every slot index from 0 up to the inventory size and clears each slot
                    // holding a map item, whichever team the map belongs to.
                    val stack = player.method_31548().method_5438(i)
                    if (MapItemService.isMapItem(stack))
                        player.method_31548().method_5441(i)
                }

                // Runs after the slots are cleared, so all team maps are written into the emptied
                // hotbar. Players who support the card HUD get nothing here.
                giveSpectatorMapItems(player)
            }
        }

        events.onGameTick {
            for (player in server.method_3760().method_14571()) {
                // Looked up once per player before the branches below. A null result also takes
                // the player out of every team set further down.
                val playerTeam = teamService.getPlayerTeam(player)

                if (player.method_5667() in playersJoinedIds) {
                    // update the game mode of newly joined players
                    playersJoinedIds.remove(player.method_5667())
                    // The UUID is removed before updateGameMode runs, so each join is handled on
                    // exactly one tick.
                    updateGameMode(player)
                }

                // The branches are checked in order: pregame preview, own team card, then
                // spectator cards. The first view that matches wins.
                if (player.method_5805() && !player.method_7325()) {
                    if (state.state == GameState.PREGAME) {
                        // give players a preview map
                        if (cardViewService.isViewingPreviewCard())
                            givePreviewCardItem(player)
                        else
                            removePreviewCardItem(player)

                    } else if (playerTeam != null && cardViewService.isViewingTeamCard(player, playerTeam)) {
                        // give players their team's map
                        giveMapCardItem(player)

                    } else if (cardViewService.isViewingSpectatorCards(player)) {
                        // give spectators all maps
                        giveSpectatorMapItems(player)

                    }
                }

                // send preview maps to players in lobby
                if (state.state == GameState.PREGAME && player.method_5805()) {
                    // This block runs after the pregame branch above but uses
                    // options.showPreviewCard rather than the card view. Because it runs later,
                    // whether the preview map stays at the end of each tick follows this option.
                    if (options.showPreviewCard) {
                        givePreviewCardItem(player)
                    } else {
                        removePreviewCardItem(player)
                    }
                }

                // give players an elytra and firework
                if (state.state == GameState.PLAYING && player.method_6032() > 0 && !player.method_7325()) {
                    if (options.isElytra && teamService.isPlaying(player))
                        giveElytra(player)

                    // Off-team players are put in field_9216 when the vanish integration is
                    // installed. In that mode they get their health reset every tick, and their
                    // flying flag follows whether they are on a team.
                    if (player.field_13974.method_14257() == class_1934.field_9216) {
                        val isSpectating: Boolean = !teamService.isPlaying(player)
                        if (isSpectating)
                            resetPlayerHealth(player)

                        // only send an abilities update when the flying state changes
                        if (isSpectating != player.method_31549().field_7478) {
                            player.method_31549().field_7478 = isSpectating
                            player.method_7355()
                        }
                    }
                }

                // set team
                val playerProfile = BingoPlayerProfile.fromPlayer(player)
                // map is used rather than any so that add or remove runs on every team, which
                // takes the player out of all the other teams. Add and remove return true only
                // when a set changes. For example, moving from red to blue gives red-remove true
                // and blue-add true, while an unchanged player gives all false.
                var isTeamChanged = state.teams.values.map { team ->
                    if (playerTeam != null && playerTeam.key == team.key) {
                        team.players.add(playerProfile)
                    } else {
                        team.players.remove(playerProfile)
                    }
                }.any { it }

                // On a change, TeamService is notified first. updateGameMode then recalculates the
                // mode and may respawn the player.
                if (isTeamChanged) {
                    teamService.onTeamChanged(player)
                    updateGameMode(player)
                }

                // if the player's screen supports map HUD... don't render items
                if (cardViewService.supportsCardHud(player)) {
                    // Runs last in the loop, so HUD-capable players lose any map item they still
                    // hold. The give helpers already return early for these players.
                    removeAllMapItems(player)
                }
            }
        }

        // Night vision is kept up on the update tick, separately from the game tick loop.
        events.onUpdateTick {
            for (player in server.method_3760().method_14571()) {
                updateNightVision(player)
            }
        }
    }

    /**
     * A preview map is added only when no held stack is a map item of any kind. A team or
     * spectator map therefore also prevents it.
     */
    fun givePreviewCardItem(player: class_3222) {
        if (cardViewService.supportsCardHud(player)) return

        // find whether the player has a map item
        val hasMap = player.allHeldStacks().any { stack ->
            MapItemService.isMapItem(stack)
        }

        if (!hasMap) {
            val mapItem = mapItemService.createPreviewMapItem()
            player.method_7270(mapItem)
        }
    }

    /**
     * Clears only the slots whose map id equals the preview map's id. Maps with a null id or any
     * other id are left in place.
     */
    fun removePreviewCardItem(player: class_3222) {
        for ((slot, item) in player.allInventorySlots()) {
            if (MapItemService.isMapItem(item)) {
                val mapId = class_1806.method_8003(item)
                val previewMapId = state.getPreviewMap(server).mapId

                if (mapId != null && mapId == previewMapId) {
                    player.method_31548().method_5441(slot)
                }
            }
        }
    }

    /**
     * Checking for the map also changes stacks: the team's own maps are set to count 1 and every
     * other map item to count 0. A new map is created only when none of the team's maps was found,
     * so duplicates are each clamped to 1 rather than removed.
     */
    fun giveMapCardItem(player: class_3222) {
        if (cardViewService.supportsCardHud(player)) return

        // A player with no team gets no map.
        val team = teamService.getPlayerTeam(player) ?: return

        // find whether the player has their team's map item
        val hasMap = player.allHeldStacks().filter { stack ->
            MapItemService.isMapItem(stack)
        }.mapNotNull { stack ->
            if (mapItemService.isMapTeamItem(stack, team)) {
                stack.method_7939(1)
                stack
            } else {
                stack.method_7939(0)
                null
            }
        }.toList().isNotEmpty()

        if (!hasMap) {
            val mapItem = mapItemService.createMapItem(team)
            player.method_7270(mapItem)
        }
    }

    fun giveSpectatorMapItems(player: class_3222) {
        if (cardViewService.supportsCardHud(player)) return

        // sync all team maps to the hotbar
        val mapItems = state.registeredTeams.map { team ->
            mapItemService.createMapItem(team)
        }

        // Team i's map is written into the slot at index i, replacing whatever is there, but only
        // when no held stack already has that map id. For example, with three teams and the second
        // team's map already held, only indexes 0 and 2 are written.
        for ((i, stack) in mapItems.withIndex()) {
            val mapId = class_1806.method_8003(stack)
            val hasMap = player.allHeldStacks().any { class_1806.method_8003(it) == mapId }

            if (!hasMap) {
                player.method_32318(i).method_32332(stack)
            }
        }
    }

    fun removeAllMapItems(player: class_3222) {
        player.allHeldStacks().filter { stack ->
            MapItemService.isMapItem(stack)
        }.forEach {
            // Setting the count to 0 empties each matching stack in place instead of clearing its
            // slot by index.
            it.method_7939(0)
        }
    }

    fun giveElytra(player: class_3222) {
        // Only an elytra carrying the bingo_vanish tag counts, so a player holding a plain elytra
        // is still given another.
        val hasElytra = player.allHeldStacks().any { stack ->
            stack.method_7909() == class_1802.field_8833 && stack.method_7969()?.method_10577("bingo_vanish") == true
        }

        if (!hasElytra) {
            // create an "unbreakable elytra"
            val elytra = class_1799(class_1802.field_8833, 1)
            val tag = elytra.method_7948()

            tag.method_10556("Unbreakable", true)
            tag.method_10556("bingo_ignore", true)
            // bingo_vanish is the tag the check above looks for.
            tag.method_10556("bingo_vanish", true)
            player.giveOrEquipStack(elytra)
        }

        val rocketStack = player.allHeldStacks().find { stack ->
            stack.method_7909() == class_1802.field_8639
        }

        if (rocketStack != null) {
            // Any rocket stack, tagged or not, is topped up to 2 when it holds fewer; larger
            // stacks are left as they are. A new tagged pair is given only when no rocket is held
            // at all.
            if (rocketStack.method_7947() < 2) {
                rocketStack.method_7939(2)
            }
        } else {
            val firework = class_1799(class_1802.field_8639, 2)
            val tag = firework.method_7948()
            tag.method_10556("bingo_ignore", true)
            tag.method_10556("bingo_vanish", true)
            tag.method_10566("Fireworks", class_2487())
            player.method_7270(firework)
        }
    }

    fun updateGameMode(player: class_3222, forceReset: Boolean = false) {
        val isOnTeam = teamService.isPlaying(player)

        log.debug("updateGameMode(${player.method_5845()}, forceReset=$forceReset)")
        // PREGAME maps to field_9216 and POSTGAME to field_9220. In COUNTDOWN and PLAYING, team
        // members get field_9215; everyone else gets field_9216 when vanish is installed, or
        // field_9219 otherwise.
        val gameMode = when (state.state) {
            GameState.PREGAME -> class_1934.field_9216
            GameState.COUNTDOWN, GameState.PLAYING -> if (isOnTeam) class_1934.field_9215 else if (vanishIntegration.isInstalled) class_1934.field_9216 else class_1934.field_9219
            GameState.POSTGAME -> class_1934.field_9220
        }

        // Respawn to reset the inventory & advancements
        if (player.field_13974.method_14257() != gameMode || (player.method_51469() == lobbyWorld && state.state != GameState.PREGAME) || forceReset) {
            // A reset happens when the mode differs, when the player is in the lobby world outside
            // pregame, or when forced. Only PREGAME and PLAYING then respawn the player, so
            // COUNTDOWN and POSTGAME only switch the mode.
            if (state.state == GameState.PREGAME || state.state == GameState.PLAYING) {
                respawnPlayer(player)
            }

            player.method_7336(gameMode)
        }

        // Every off-team player is vanished during PLAYING. Everyone else is unvanished on each
        // call, including in pregame and postgame.
        val isVanished = !isOnTeam && state.state == GameState.PLAYING
        vanishIntegration.setVanish(player, isVanished)

        // Vanished players are kept in adventure mode, so let them fly
        if (isVanished && vanishIntegration.isInstalled) {
            player.method_31549().field_7478 = true
            player.method_7355()
        }
    }

    private fun updateNightVision(player: class_3222) {
        val isOnTeam = teamService.isPlaying(player)
        // Returns early when none of the three switches is on, which also leaves any existing
        // infinite night vision in place.
        if (!config.nightVisionInPostgame && !config.nightVisionInSpectator && !options.isNightVision)
            return // config feature not enabled

        // Each case also needs the player's own nightVision setting. For example, an off-team
        // player in PLAYING gets the effect when nightVisionInSpectator is on and that setting is
        // enabled.
        val shouldHaveNightVision = (
            (state.state == GameState.PLAYING && !isOnTeam && config.nightVisionInSpectator) ||
            (state.state == GameState.POSTGAME && config.nightVisionInPostgame) ||
            (state.state == GameState.PLAYING && options.isNightVision)
        ) && playerSettingsService.getPlayer(player).nightVision

        if (shouldHaveNightVision) {
            // Reapplied every update tick with duration -1. The removal branch below uses that
            // duration to tell this effect apart from other night vision.
            player.method_6092(
                class_1293(class_1294.field_5925, -1, 0, false, false)
            )

        } else {
            // only remove infinite night vision (do not remove vanilla effects!)
            val effect = player.method_6112(class_1294.field_5925)

            if (effect?.method_5584() == -1) {
                player.method_6016(class_1294.field_5925)
            }

        }
    }

    fun resetPlayerHealth(player: class_3222) {
        // Night vision is excluded so that updateNightVision's effect survives the reset. filter
        // copies the keys into a list first, so removing effects does not change the map being
        // iterated.
        val effects = player.method_6088().keys.filter { it != class_1294.field_5925 }
        for (effect in effects) {
            player.method_6016(effect)
        }
        player.method_20803(0)
        player.method_33572(false)
        player.method_6033(player.method_6063())
        player.method_5855(player.method_5748())
        // Health and air are filled from their maximum values, then fixed values of 20, 5 and 0
        // are written into the object returned by method_7344.
        player.method_7344().method_7580(20)
        player.method_7344().method_7581(5f)
        player.method_7344().method_35218(0f)
    }

    fun respawnPlayer(player: class_3222) {
        log.debug("respawnPlayer(${player.method_5845()})")
        // Order matters: the reset and the inventory clear come before the teleport, so items
        // handed out afterwards go into an empty inventory.
        resetPlayerHealth(player)

        // remove all previous items
        player.method_31548().method_5448()

        // unlock all recipes during the game
        if (state.state == GameState.PLAYING && options.isUnlockRecipes)
            // Passes every recipe from the server's recipe manager, but only during PLAYING when
            // isUnlockRecipes is set.
            player.method_7254(server.method_3772().method_8126())

        advancementManager.clearAdvancements(player)

        // In PREGAME the player is only sent to the lobby, with an empty inventory. In any other
        // state they are teleported by SpawnService and given their team map. Team members also
        // receive spawn equipment.
        if (state.state == GameState.PREGAME) {
            spawnService.teleportToLobby(player)
        } else {
            spawnService.teleportPlayer(player)
            giveMapCardItem(player)

            if (teamService.isPlaying(player))
                spawnService.giveSpawnEquipment(listOf(player))
        }
    }

}
