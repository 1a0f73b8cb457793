package me.talrezo.bingo.common.config

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** A property kept in a config file: read on first use, written on every change. */
class ConfigDelegate<T : Any>(private val clazz: KClass<T>, private val file: String) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: Config.read(clazz, file).also { value = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        Config.write(clazz, file, value)
    }
}
