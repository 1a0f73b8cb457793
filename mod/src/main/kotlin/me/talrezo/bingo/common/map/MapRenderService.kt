package me.talrezo.bingo.common.map

import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.platform.IMapColorService
import me.talrezo.bingo.platform.IMapService
import net.minecraft.class_22
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer
import org.slf4j.Logger

/** Draws the card into the pixels of the card maps: 5 by 5 tiles of 24 pixels on a 128 pixel map. */
class MapRenderService(
    private val logger: Logger,
    private val server: MinecraftServer,
    private val mapService: IMapService,
) {
    private val scope get() = BingoKoin.getScope(server)!!
    private val palette by lazy { scope.get<IMapColorService>().mapColors.mapValues { Color.fromInt(it.value) } }
    private val mapColors = mutableMapOf<Int, Byte>()

    /** Redraws [team]'s card map, or the preview map (no tile marked) for null. */
    fun update(team: BingoTeam?) {
        val state = scope.get<BingoState>()
        val mapId = state.getMap(mapService, team).mapId
        val mapState = server.method_30002().method_17891(mapId) ?: class_22().also {
            mapService.putMapState(mapId.comp_2315(), it)
            logger.info("Card map ${mapId.comp_2315()} made for ${team?.name ?: "the preview"}")
        }
        val pixels = mapState.field_122
        pixels.fill(mapColor(0))
        // Flashing tiles show the team's colour every other half second.
        val flashOn = Clock.System.now().toEpochMilliseconds() / 500 % 2 == 0L
        val teamColor = team?.let { mapColor(it.formatting.method_532()!!) }

        state.card.entries.forEachIndexed { i, entry ->
            val tile = BingoMapTile(
                item = entry.visualItem?.let { class_7923.field_41178.method_10221(it.item).toString() },
                isMultiItem = entry is BingoCardEntry.MultiEntry,
                isFlashing = entry.isFlashing(team, FLASH_DURATION),
                // nothing to show yet, e.g. an advancement whose icon is not known
                isHidden = entry.visualItem == null,
                isAdvancement = entry is BingoCardEntry.AdvancementEntry,
            )
            val x = 2 + i % 5 * 25
            val y = 2 + i / 5 * 25
            if (team != null && entry.hasAchieved(team)) fill(pixels, x, y, 24, teamColor!!)
            val inner = when {
                tile.isFlashing && flashOn -> teamColor!!
                tile.isHidden -> mapColor(0)
                // no item textures on the server: each item gets a colour of its own from its id
                else -> mapColor(tile.item.hashCode())
            }
            fill(pixels, x + 3, y + 3, 18, inner)
        }
    }

    private fun fill(pixels: ByteArray, x: Int, y: Int, size: Int, color: Byte) {
        for (row in y until y + size) pixels.fill(color, row * 128 + x, row * 128 + x + size)
    }

    /** The map colour nearest to [rgb]. */
    private fun mapColor(rgb: Int) = mapColors.getOrPut(rgb) {
        val c = Color.fromInt(rgb)
        palette.minBy { (_, p) -> (p.r - c.r) * (p.r - c.r) + (p.g - c.g) * (p.g - c.g) + (p.b - c.b) * (p.b - c.b) }.key
    }

    companion object {
        /** How long a tile flashes after it was scored. */
        val FLASH_DURATION = 3.seconds
    }
}
