/*
 * Wraps any value in a class_18 subclass whose method_79 always returns true.
 */
package me.talrezo.bingo.impl

import net.minecraft.class_18

class PersistentStateImpl<T: Any>(
    val value: T,
): class_18() {
    override fun method_79(): Boolean = true
}
