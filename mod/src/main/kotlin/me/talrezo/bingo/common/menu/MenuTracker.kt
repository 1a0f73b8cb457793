package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.event.InteractionEntityEvents

import net.minecraft.class_1297
import net.minecraft.class_2487
import net.minecraft.class_3218

import org.slf4j.Logger
import org.slf4j.LoggerFactory

data class MenuTracker(
    val world: class_3218,
    val interactionEntityEvents: InteractionEntityEvents,
) {
    companion object {
        val log: Logger = LoggerFactory.getLogger(Companion::class.java)
    }

    fun <T: class_1297> spawn(info: MenuEntityHandle<T>, nbt: class_2487 = class_2487()): T? {
        // Look up the existing entity, or create and spawn a new one with the handle's id
        val entity = world.method_14190(info.id) ?: info.type.method_5883(world)!!.apply { method_5826(info.id); world.method_8649(this) }
        // If the id already names an entity of another type, return null without touching it; nbt
        // and onUpdate are skipped.
        if (entity.method_5864() != info.type) {
            log.error("Entity type ${info.type} does not match the entity being updated")
            return null
        }

        entity.method_5651(nbt)
        info.onUpdate(entity)
        // The unchecked cast is backed only by the type comparison above.
        @Suppress("UNCHECKED_CAST")
        return entity as T
    }

    fun despawn(info: MenuEntityHandle<*>) {
        // Look up the existing entity by the handle's id
        val entity = world.method_14190(info.id)
        // The interact listener goes in any case; a missing or mismatched entity is only logged.
        interactionEntityEvents.INTERACT_LISTENERS.remove(info.id)
        if (entity != null && entity.method_5864() == info.type) {
            entity.method_5768()
        } else log.error("Entity type ${info.type} does not match the entity being despawned")
    }
}
