/*
 * Read-only property that recomputes its value by calling the stored getter on every read.
 */
package me.talrezo.bingo.common.menu

import kotlin.reflect.KProperty

class DerivedProperty<T>(private var getter: () -> T) : Property<T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return this.getter()
    }
}
