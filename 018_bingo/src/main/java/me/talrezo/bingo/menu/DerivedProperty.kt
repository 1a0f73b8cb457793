package me.talrezo.bingo.menu

import me.talrezo.bingo.utils.EventListener
import kotlin.reflect.KProperty

class DerivedProperty<T>(private var getter: () -> T) : Property<T> {

    override val subscribe: EventListener<T> = EventListener()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Runs the getter on every read; the result is never cached.
        return this.getter()
    }
}
