package me.talrezo.bingo.common.utils

import net.minecraft.class_1304
import net.minecraft.class_1799
import net.minecraft.class_3222
import net.minecraft.class_9334

/** Every slot of the player's inventory with its stack. */
fun class_3222.allInventorySlots(): Sequence<Pair<Int, class_1799>> =
    (0 until method_31548().method_5439()).asSequence().map { it to method_31548().method_5438(it) }

/** Every stack the player holds: the inventory, then the cursor stack. */
fun class_3222.allHeldStacks(): Sequence<class_1799> =
    allInventorySlots().map { it.second } + sequenceOf(field_7512.method_34255())

/** Equips [stack] in the armour slot it names when the player accepts it there, else gives it. */
fun class_3222.giveOrEquipStack(stack: class_1799) {
    val slot = stack.method_57824(class_9334.field_54196)?.comp_3174()
    if (slot != null && method_63623(stack, slot) && slot != class_1304.field_6173 && slot != class_1304.field_6171)
        method_5673(slot, stack)
    else
        method_7270(stack)
}
