/*
 * Wraps an existing class_1799 as an IItemStack through forStack.
 */
package me.talrezo.bingo.platform.item

import net.minecraft.class_1799

interface IItemStackFactory {
    fun forStack(stack: class_1799): IItemStack
}
