/*
 * Pairs a registration id with its class_10741 descriptor, which PersistentStateManager reads
 * after checking the handle's type.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IPersistentStateType
import net.minecraft.class_10741

class PersistentStateTypeImpl<T: Any>(
    val id: String,
    val type: class_10741<PersistentStateImpl<T>>,
) : IPersistentStateType<T>
