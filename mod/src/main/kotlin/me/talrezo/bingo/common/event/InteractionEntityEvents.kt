package me.talrezo.bingo.common.event

import java.util.UUID
import net.minecraft.class_1297
import net.minecraft.class_3222

/** What happens when a player uses one of the game's interaction entities. */
class InteractionEntityEvents {
    val INTERACT_LISTENERS = mutableMapOf<UUID, (class_3222) -> Unit>()

    fun onInteract(entity: class_1297, listener: (class_3222) -> Unit) {
        INTERACT_LISTENERS[entity.method_5667()] = listener
    }

    /** Runs the listener of [entity], if it has one; returns whether it had. */
    fun interact(entity: class_1297, player: class_3222): Boolean =
        INTERACT_LISTENERS[entity.method_5667()]?.invoke(player) != null
}
