/*
 * Wires bingo behaviour into scoped game events when it is constructed. On every game tick it
 * first fills in display data for the card's advancement entries from the advancement manager. It
 * then refreshes the maps: once with no team during pregame, otherwise once for each registered
 * team. Entering pregame generates a new card, and entering postgame marks every card item as seen
 * by every team. All handlers share the BingoState's card and team collections.
 */
package me.talrezo.bingo.common.map

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.IMapService
import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.scope.BingoComponent
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_2583
import net.minecraft.server.MinecraftServer

class BingoMapController(
    events: ScopedEvents,

    private val server: MinecraftServer,
    private val state: BingoState,

    private val mapRenderService: MapRenderService,
    private val cardService: CardService,
    cardViewService: CardViewService,
    private val advancementManager: IAdvancementManager,
    packetEvents: ServerPacketEvents,
    private val itemStackFactory: IItemStackFactory,
    mapService: IMapService,
) : BingoComponent() {
    init {
        events.onGameTick {
            // Update advancement map entries
            for (entry in state.card.advancementEntries) {
                // Entries whose advancement cannot be resolved are skipped on this tick and tried
                // again on later ticks.
                val advancement = advancementManager.getAdvancement(server, entry.identifierInstance)
                    ?: continue
                // A set visualItem marks the entry as already filled, so its name and description
                // are built only once rather than on every tick.
                if (entry.visualItem == null) {
                    entry.visualItem = advancement.displayIcon ?: itemStackFactory.forStack(class_1799.field_8037)
                    // The name and description stay null when the advancement provides none.
                    entry.name = advancement.name?.let {
                        class_2561.method_43473()
                            .method_10852(it)
                            .method_10862(class_2583.field_24360.method_10978(false).method_10977(class_124.field_1060))
                    }
                    entry.description = advancement.description?.let {
                        listOf(it)
                    }
                }
            }


            // Update maps
            if (state.state == GameState.PREGAME) {
                mapRenderService.update(null)
            } else {
                for (team in state.registeredTeams) {
                    mapRenderService.update(team)
                }
            }
        }

        events.onEnter(GameState.PREGAME) { cardService.generateCard() }

        // Iterates over state.teams, not registeredTeams as the tick handler does.
        events.onEnter(GameState.POSTGAME) {
            // Mark all items as seen for all teams
            for (team in state.teams.values) {
                for (item in state.card.itemIndex.values) {
                    item.markSeen(team)
                }
            }
        }
    }
}
