package me.talrezo.bingo.common.map

import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.platform.IMapService
import net.minecraft.class_9209

/** A map the card is drawn on. */
class BingoMap(val mapId: class_9209)

/** The card map of [team], or the lobby's preview map for null; its id is taken from [mapService] on first use. */
fun BingoState.getMap(mapService: IMapService, team: BingoTeam?) = BingoMap(class_9209(
    if (team == null) previewMapId ?: mapService.nextMapId.also { previewMapId = it }
    else teamMapIds.getOrPut(team.key) { mapService.nextMapId }
))
