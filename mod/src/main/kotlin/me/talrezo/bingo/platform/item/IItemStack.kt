/*
 * Wraps a class_1799 with its item, a settable count and display name, copying, custom-tag checks,
 * and display and hide-flag edits.
 */
package me.talrezo.bingo.platform.item

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2561

interface IItemStack {
    val stack: class_1799
    val item: class_1792
    var count: Int
    val displayName: class_2561

    fun copy(): IItemStack
    fun hasCustomTag(tag: String): Boolean
    fun setDisplay(name: class_2561?, lore: List<class_2561>?)
    fun setHideFlags(flags: Int)
}
