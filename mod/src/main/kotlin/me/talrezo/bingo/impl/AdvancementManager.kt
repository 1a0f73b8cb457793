/*
 * Looks advancements up by id through server.method_3851() and wraps each found one in an
 * AdvancementHandle. A player's progress is read and revoked through player.method_14236().
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IAdvancementHandle
import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

class AdvancementManager(
    private val itemStackFactory: IItemStackFactory,
) : IAdvancementManager {
    /**
     * Null when no advancement has that id.
     */
    override fun getAdvancement(server: MinecraftServer, id: class_2960): IAdvancementHandle? =
        server.method_3851().method_12896(id)?.let { AdvancementHandle(it, itemStackFactory) }

    /** Revokes every criterion the player has obtained, of every advancement. */
    override fun clearAdvancements(player: class_3222) {
        val tracker = player.method_14236()
        for (advancement in player.field_13995.method_3851().method_12893()) {
            // toList copies the criteria first, so revoking does not change the collection being
            // iterated.
            tracker.method_12882(advancement).method_734().toList().forEach { tracker.method_12883(advancement, it) }
        }
    }

    /**
     * An id that finds no advancement gives false.
     */
    override fun hasAdvancement(player: class_3222, id: class_2960): Boolean =
        player.field_13995.method_3851().method_12896(id)?.let { player.method_14236().method_12882(it).method_740() } == true
}
