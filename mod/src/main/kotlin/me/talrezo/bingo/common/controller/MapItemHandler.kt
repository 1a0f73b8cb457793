/*
 * Acts once, on entering POSTGAME. It covers every player on the server, including the dead
 * players and spectators that MapItemController's tick skips.
 */
package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.map.MapItemService
import me.talrezo.bingo.common.scope.BingoComponent
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.allInventorySlots
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.server.MinecraftServer

/** When the game ends, takes every player's map items: MapItemController then lays out every team's map afresh. */
class MapItemHandler(
    events: ScopedEvents,
    private val server: MinecraftServer,
    cardService: CardService,
    mapItemService: MapItemService,
    itemStackFactory: IItemStackFactory,
) : BingoComponent() {
    init {
        events.onEnter(GameState.POSTGAME) {
            for (player in server.method_3760().method_14571()) {
                // Any map item counts, whether the preview or another team's. The slots are
                // collected into a list first, so the inventory is emptied only after the scan.
                player.allInventorySlots().filter { MapItemService.isMapItem(it.second) }.toList()
                    .forEach { (slot, _) -> player.method_31548().method_5441(slot) }
            }
        }
    }
}
