package me.talrezo.bingo.common.map

import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.platform.IMapService
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1806
import net.minecraft.class_2561
import net.minecraft.class_9334

/** Makes the map items that show the card. */
class MapItemService(
    private val state: BingoState,
    private val itemStackFactory: IItemStackFactory,
    private val mapService: IMapService,
) {
    /** An item of [team]'s card map. */
    fun createMapItem(team: BingoTeam): class_1799 = createMapItem(state.getMap(mapService, team), team.text())

    /** An item of the lobby's preview map. */
    fun createPreviewMapItem(): class_1799 = createMapItem(state.getMap(mapService, null), class_2561.method_43470("Bingo Card"))

    /** Whether [stack] is an item of [team]'s card map. */
    fun isMapTeamItem(stack: class_1799, team: BingoTeam) = class_1806.method_8003(stack) == state.getMap(mapService, team).mapId

    private fun createMapItem(map: BingoMap, name: class_2561) = class_1799(class_1802.field_8204).also {
        it.method_57379(class_9334.field_49646, map.mapId)
        itemStackFactory.forStack(it).setDisplay(name, null)
    }

    companion object {
        /** Whether [stack] is a map item. */
        fun isMapItem(stack: class_1799) = stack.method_7909() == class_1802.field_8204
    }
}
