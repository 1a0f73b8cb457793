/*
 * Bundles a string id, a KSerializer for T and a matching class_18.class_8645 type into one
 * IPersistentStateType.
 */
package me.talrezo.bingo.impl

import kotlinx.serialization.KSerializer
import me.talrezo.bingo.platform.IPersistentStateType
import net.minecraft.class_18

/**
 * All three properties are read-only vals set at construction.
 */
class PersistentStateType<T>(
    val id: String,
    val serializer: KSerializer<T>,
    val type: class_18.class_8645<PersistentStateImpl<T>>,
) : IPersistentStateType<T>
