/*
 * Adapts a block display entity, reading and writing its displayed block as a string identifier
 * resolved through the block registry.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.EntityType
import me.talrezo.bingo.platform.IBlockDisplayEntity
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.class_8113

class BlockDisplayEntityImpl(
    override val entity: class_8113.class_8115,
) : DisplayEntityImpl(entity), IBlockDisplayEntity {

    override fun getType(): EntityType<IBlockDisplayEntity> = EntityType.BLOCK_DISPLAY

    override fun getBlockIdentifier(): String {
        val blockState = entity.method_48884()
        // The registry key comes from the block behind the current state, so the returned string
        // never includes state properties.
        return class_7923.field_41175.method_10221(blockState.method_26204()).toString()
    }

    override fun setBlockIdentifier(value: String) {
        // The string is parsed into an identifier before lookup, and the entity is given a state
        // produced by the resolved block.
        val block = class_7923.field_41175.method_63535(class_2960.method_60654(value))
        entity.method_48883(block.method_9564())
    }

}
