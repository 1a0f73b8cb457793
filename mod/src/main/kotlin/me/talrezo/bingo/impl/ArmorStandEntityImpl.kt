/*
 * Adapts an armor stand entity to the platform interface, so platform slot names can be used to
 * equip item stacks on it.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IArmorStandEntity
import me.talrezo.bingo.platform.item.IItemStack
import net.minecraft.class_1304
import net.minecraft.class_1531

class ArmorStandEntityImpl(
    override val entity: class_1531,
) : EntityImpl(entity), IArmorStandEntity {

    override fun equipStack(
        slot: IArmorStandEntity.EquipmentSlot,
        stack: IItemStack
    ) {
        // The when is an exhaustive expression with no else branch, so a new platform slot will
        // not compile until it is mapped here.
        val mcSlot = when (slot) {
            IArmorStandEntity.EquipmentSlot.MAINHAND -> class_1304.field_6173
            IArmorStandEntity.EquipmentSlot.OFFHAND -> class_1304.field_6171
            IArmorStandEntity.EquipmentSlot.HEAD -> class_1304.field_6169
            IArmorStandEntity.EquipmentSlot.CHEST -> class_1304.field_6174
            IArmorStandEntity.EquipmentSlot.LEGS -> class_1304.field_6172
            IArmorStandEntity.EquipmentSlot.FEET -> class_1304.field_6166
        }
        // The native stack wrapped by the platform stack is what gets equipped.
        entity.method_5673(mcSlot, stack.stack)
    }

}
