/*
 * Wraps a class_1297 as an IEntity, mapping each property directly to calls on the entity. The
 * internal nbt property and patchNbt let subclasses edit the entity's full NBT: it is read into a
 * fresh compound, modified, then written back.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IEntity
import net.minecraft.class_1297
import net.minecraft.class_2487
import org.joml.Vector3d
import java.util.UUID

open class EntityImpl(open val entity: class_1297) : IEntity {

    override var uuid: UUID
        get() = entity.method_5667()
        set(value) { entity.method_5826(value) }

    override var pos: Vector3d
        get() = entity.method_19538().let {
            Vector3d(it.field_1352, it.field_1351, it.field_1350)
        }
        set(value) {
            entity.method_5814(value.x, value.y, value.z)
        }

    override var commandTags: Set<String>
        get() = entity.method_5752().toSet()
        set(value) {
            // Every current tag is removed, walking a copy, before the new ones are added, so
            // assigning replaces the whole set rather than merging into it.
            entity.method_5752().toSet().forEach { entity.method_5738(it) }
            value.forEach { entity.method_5780(it) }
        }

    override var pitch: Float
        get() = entity.method_36455()
        set(value) {
            entity.method_36457(value)
        }

    override var yaw: Float
        get() = entity.method_36454()
        set(value) {
            entity.method_36456(value)
        }

    override fun discard() = entity.method_31472()

    /**
     * Each read builds a new compound, so edits to it take effect only when it is assigned back.
     */
    internal var nbt: class_2487
        get() = class_2487().also { entity.method_5647(it) }
        set(value) = entity.method_5651(value)

    internal fun <R> patchNbt(patch: (class_2487) -> R): R {
        val compound = nbt
        val ret = patch(compound)
        this.nbt = compound
        return ret
    }

}
