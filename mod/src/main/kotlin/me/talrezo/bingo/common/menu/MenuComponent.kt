package me.talrezo.bingo.common.menu

import java.util.UUID
import me.talrezo.bingo.common.utils.ReturnEventListener
import me.talrezo.bingo.common.utils.toNbt
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_2487
import org.koin.core.scope.Scope

/** An entity of the menu: spawned under its own id, its data written by [nbt] on each update. */
class MenuEntityHandle<T : class_1297>(
    val type: class_1299<T>,
    val position: class_243,
    val nbt: class_2487.(MenuInstance) -> Unit,
) {
    val id: UUID = UUID.randomUUID()

    /** Runs with the entity after each update. */
    val onUpdate = ReturnEventListener<class_1297, Unit>("onUpdate")
}

/**
 * A part of the menu: its entities and what it does on each tick, update and despawn. Parts nest:
 * a part spawns, ticks and despawns its own parts in its listeners.
 */
class MenuComponent(val koinScope: Scope) {
    private val entities = mutableListOf<MenuEntityHandle<*>>()
    private val tickListeners = mutableListOf<(MenuInstance) -> Unit>()
    private val updateListeners = mutableListOf<(MenuInstance) -> Unit>()
    private val despawnListeners = mutableListOf<() -> Unit>()

    /** The menu this part is shown in, from its spawn to its despawn. */
    private var instance: MenuInstance? = null

    fun <T : class_1297> registerEntity(type: class_1299<T>, position: class_243, nbt: class_2487.(MenuInstance) -> Unit) =
        MenuEntityHandle(type, position, nbt).also { entities += it }

    fun onTick(listener: (MenuInstance) -> Unit) {
        tickListeners += listener
    }

    fun onUpdate(listener: (MenuInstance) -> Unit) {
        updateListeners += listener
    }

    fun onDespawn(listener: () -> Unit) {
        despawnListeners += listener
    }

    /** Has the menu update its entities on its next tick, to show the values as they are then. */
    fun markDirty() {
        instance?.markDirty()
    }

    /** Spawns the entities in [instance], or updates those already there. */
    fun spawn(instance: MenuInstance) {
        this.instance = instance
        for (handle in entities) {
            instance.tracker.spawn(handle, class_2487().apply {
                method_10566("Pos", handle.position.toNbt())
                handle.nbt(this, instance)
            })
        }
        updateListeners.forEach { it(instance) }
    }

    /** Removes the entities, if spawned. */
    fun despawn() {
        val instance = instance ?: return
        entities.forEach { instance.tracker.despawn(it) }
        despawnListeners.forEach { it() }
        this.instance = null
    }

    fun tick(instance: MenuInstance) = tickListeners.forEach { it(instance) }
}
