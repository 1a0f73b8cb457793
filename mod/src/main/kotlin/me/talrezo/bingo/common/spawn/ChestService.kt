/*
 * For each registered team with a spawn point, puts a chest one block along x from that point and
 * fills its first slots with the team kit items. Teams without a spawn point, or whose block turns
 * out not to be a class_2595, are skipped.
 */
package me.talrezo.bingo.common.spawn

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.state.BingoState
import net.minecraft.class_2246
import net.minecraft.class_2595

/** The team kit: a chest beside each team's spawn point, holding the kit's items. */
class ChestService(
    private val options: BingoOptions,
    private val state: BingoState,
    private val spawnService: SpawnService,
) {
    fun placeTeamChests() {
        if (!options.isTeamKit) return
        val world = spawnService.spawnWorld()
        for (team in state.registeredTeams) {
            val pos = state.teamSpawnpoints[team.key]?.move(x = 1)?.toBlockPos() ?: continue
            world.method_8501(pos, class_2246.field_10034.method_9564())
            val chest = world.method_8321(pos) as? class_2595 ?: continue
            // Only the first chest.method_5439() kit items are placed, in list order. With 27 from
            // that call and 30 kit items, the last 3 are left out.
            options.teamKitItems.take(chest.method_5439()).forEachIndexed { slot, item ->
                chest.method_5447(slot, item.toStack(options.preventScoringSpawnKitItems))
            }
        }
    }
}
