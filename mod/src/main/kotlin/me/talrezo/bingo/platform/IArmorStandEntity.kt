/*
 * An entity wrapper that can put an IItemStack into one of six named equipment slots.
 */
package me.talrezo.bingo.platform

import me.talrezo.bingo.platform.item.IItemStack

interface IArmorStandEntity : IEntity {
    fun equipStack(slot: EquipmentSlot, stack: IItemStack)

    enum class EquipmentSlot { MAINHAND, OFFHAND, HEAD, CHEST, LEGS, FEET }
}
