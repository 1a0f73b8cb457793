package me.talrezo.bingo.common.spawn

import kotlinx.serialization.Serializable
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.class_9279
import net.minecraft.class_9334

/** An item of a spawn kit, by id. */
@Serializable
data class SpawnItem(val id: String, val count: Int = 1) {
    /** The stack; with [ignore] it is tagged bingo_ignore, so it never scores. */
    fun toStack(ignore: Boolean = false) = class_1799(class_7923.field_41178.method_63535(class_2960(id)), count).apply {
        if (ignore) method_57379(class_9334.field_49628, class_9279.method_57456(class_2487().apply { method_10556("bingo_ignore", true) }))
    }
}
