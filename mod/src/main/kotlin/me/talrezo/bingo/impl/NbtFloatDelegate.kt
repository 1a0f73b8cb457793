package me.talrezo.bingo.impl

import kotlin.reflect.KProperty

/**
 * A float property stored in the entity's NBT under [key].
 */
class NbtFloatDelegate(private val key: String) {
    operator fun getValue(thisRef: EntityImpl, property: KProperty<*>): Float = thisRef.nbt.method_10583(key)

    operator fun setValue(thisRef: EntityImpl, property: KProperty<*>, value: Float) = thisRef.patchNbt {
        it.method_10548(key, value)
    }
}
