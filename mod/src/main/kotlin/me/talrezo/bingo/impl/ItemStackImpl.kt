/*
 * Adapts a stack to IItemStack by reading and writing the wrapped stack itself, so changes through
 * this wrapper show on that stack. copy is the exception: it wraps whatever stack.method_7972()
 * returns.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.item.IItemStack
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_9290
import net.minecraft.class_9334
import net.minecraft.class_3902

class ItemStackImpl(override val stack: class_1799) : IItemStack {
    override val item get() = stack.method_7909()

    override var count: Int
        get() = stack.method_7947()
        set(value) = stack.method_7939(value)

    override val displayName: class_2561 get() = stack.method_7964()

    override fun copy(): IItemStack = ItemStackImpl(stack.method_7972())

    /** Custom tags are the keys of the stack's custom data. */
    override fun hasCustomTag(tag: String): Boolean =
        stack.method_57824(class_9334.field_49628)?.method_57450(tag) == true

    override fun setDisplay(name: class_2561?, lore: List<class_2561>?) {
        // A null name or lore removes that component instead of setting it empty.
        if (name != null) stack.method_57379(class_9334.field_49631, name) else stack.method_57381(class_9334.field_49631)
        if (lore != null) stack.method_57379(class_9334.field_49632, class_9290(lore)) else stack.method_57381(class_9334.field_49632)
    }

    /** Any flag hides the stack's additional tooltip. */
    override fun setHideFlags(flags: Int) {
        // Only zero against non-zero matters here; the individual bits of flags are never read.
        if (flags != 0) stack.method_57379(class_9334.field_49637, class_3902.field_17274) else stack.method_57381(class_9334.field_49637)
    }
}
