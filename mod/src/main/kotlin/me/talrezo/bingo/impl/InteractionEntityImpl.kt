/*
 * Wraps a class_8150 entity and reports its type as INTERACTION. Width and height are float
 * properties that are read and written through NBT delegates keyed "width" and "height".
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.EntityType
import me.talrezo.bingo.platform.IInteractionEntity
import net.minecraft.class_8150

class InteractionEntityImpl(
    override val entity: class_8150,
) : IInteractionEntity, EntityImpl(entity) {

    override val type = EntityType.INTERACTION

    override var width by NbtFloatDelegate("width")
    override var height by NbtFloatDelegate("height")
}
