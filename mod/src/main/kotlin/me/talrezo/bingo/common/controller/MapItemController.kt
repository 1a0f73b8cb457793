/*
 * Runs on every game tick rather than once a second, so a map that is dropped, moved or duplicated
 * is corrected almost at once. The when picks one branch per player: the lobby branch wins
 * regardless of team, then the team card, then the spectator cards. A player who matches none is
 * left alone.
 */
package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.map.CardViewService
import me.talrezo.bingo.common.map.MapItemService
import me.talrezo.bingo.common.scope.BingoComponent
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.platform.IPlayerHandle
import me.talrezo.bingo.platform.IPlayerManager
import net.minecraft.class_1806
import net.minecraft.server.MinecraftServer

/** Each tick gives every player the card maps they view (CardViewService) and takes the preview map when it is off. */
class MapItemController(
    private val server: MinecraftServer,
    private val state: BingoState,
    options: BingoOptions,
    private val cardViewService: CardViewService,
    private val mapItemService: MapItemService,
    private val playerManager: IPlayerManager,
    private val teamService: TeamService,
    events: ScopedEvents,
) : BingoComponent() {
    init {
        events.onGameTick {
            for (player in playerManager.players) {
                // Dead players and spectators are skipped, so their inventories are never changed
                // here.
                if (!player.isAlive || player.isSpectator) continue
                val team = teamService.getPlayerTeam(player)
                when {
                    state.state == GameState.PREGAME ->
                        if (cardViewService.isViewingPreviewCard()) givePreviewMap(player) else removePreviewMap(player)
                    team != null && cardViewService.isViewingTeamCard(player.player, team) -> giveTeamMap(player, team)
                    cardViewService.isViewingSpectatorCards(player.player) -> giveSpectatorMaps(player)
                }
            }
        }
    }

    /**
     * Collects the map items among every stack the player holds, whatever their map id.
     */
    private fun mapItems(player: IPlayerHandle) = player.allHeldStacks().map { it.second }.filter { MapItemService.isMapItem(it.stack) }

    /** Any map item the player holds counts. */
    private fun givePreviewMap(player: IPlayerHandle) {
        if (mapItems(player).none()) player.player.method_7270(mapItemService.createPreviewMapItem())
    }

    private fun removePreviewMap(player: IPlayerHandle) {
        val previewMapId = state.getPreviewMap(server).mapId
        // Matches by map id, so the other teams' maps are left. The slots are copied into a list
        // first, so removal does not run while the inventory is still being filtered.
        player.allInventorySlots().filter { (_, item) -> class_1806.method_8003(item.stack) == previewMapId }.toList()
            .forEach { (slot, _) -> player.removeStack(slot) }
    }

    /** Each stack of the team's map is cut to one item; any other map is taken. */
    private fun giveTeamMap(player: IPlayerHandle, team: BingoTeam) {
        // Setting count to 0 empties any stack that is not the team's map. For example, two team
        // maps and one other map leave one team map, and kept is 1, so no new item is given.
        val kept = mapItems(player).count { item ->
            mapItemService.isMapTeamItem(item.stack, team).also { item.count = if (it) 1 else 0 }
        }
        if (kept == 0) player.player.method_7270(mapItemService.createMapItem(team))
    }

    /** A missing team's map goes into the slot of the team's place among the registered teams. */
    private fun giveSpectatorMaps(player: IPlayerHandle) {
        for ((i, team) in state.registeredTeams.withIndex()) {
            if (mapItems(player).none { mapItemService.isMapTeamItem(it.stack, team) })
                // The check is made per team, so only missing maps are placed. The slot is written
                // directly, replacing whatever stack it held.
                player.player.method_32318(i).method_32332(mapItemService.createMapItem(team))
        }
    }
}
