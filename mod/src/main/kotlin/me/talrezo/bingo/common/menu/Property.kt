package me.talrezo.bingo.common.menu

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/** A value a menu control shows, read anew on each use (`val x by property`). */
interface Property<T> {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T
}

/** A value a menu control shows and sets (`var x by property`). */
interface MutableProperty<T> : Property<T> {
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
}

class ConstantProperty<T>(private val value: T) : Property<T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = value
}

class DelegatedProperty<T>(private val getter: () -> T, private val setter: (T) -> Unit) : MutableProperty<T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = getter()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(value)
}

/** The property [ref] of an object, such as `propertyRef(options::isElytra)`. */
fun <T> propertyRef(ref: KMutableProperty0<T>): MutableProperty<T> = DelegatedProperty(ref::get, ref::set)

/** A value computed by [getter] on each read. */
fun <T> computedProperty(getter: () -> T): Property<T> = DerivedProperty(getter)
