/*
 * The chunky check is made again on every read of isInstalled, not cached. A call while the mod is
 * absent returns before logging anything.
 */
package me.talrezo.bingo.integrations

import net.fabricmc.loader.api.FabricLoader
import org.popcraft.chunky.api.ChunkyAPI
import org.slf4j.Logger

/** Pre-generates the game's area through the pre-generation mod; without it nothing is pre-generated. */
class ChunkyIntegration(private val logger: Logger) {
    val isInstalled: Boolean get() = FabricLoader.getInstance().isModLoaded("chunky")

    fun pregenerate(world: String, centerX: Int, centerZ: Int, radius: Int) {
        if (!isInstalled) return
        logger.info("Pre-generating $world around $centerX, $centerZ, radius $radius")
        // radius goes into both radius arguments of the square task, so its X and Z extents match;
        // the task's return value is not used.
        ChunkyAPI.INSTANCE.startTask(world, "square", centerX.toDouble(), centerZ.toDouble(), radius.toDouble(), radius.toDouble(), "concentric")
    }
}
