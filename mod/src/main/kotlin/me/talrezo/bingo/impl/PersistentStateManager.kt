/*
 * Loads and stores serializable values as named world save state: a kotlinx serializer is looked
 * up from the given KType, values are wrapped in PersistentStateImpl for saving, and stored NBT is
 * converted to JSON and decoded when read back.
 */
package me.talrezo.bingo.impl

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.KType
import me.talrezo.bingo.platform.IPersistentStateManager
import net.minecraft.class_3218
import org.slf4j.Logger

class PersistentStateManager(
    private val logger: Logger,
): IPersistentStateManager {

    override fun <T: Any> getFromWorld(
        world: class_3218,
        id: String,
        kType: KType,
        default: () -> T
    ): T {
        @Suppress("UNCHECKED_CAST")
        val serializer = serializer(kType) as KSerializer<T>

        val state = world.method_17983().method_17924(
            { nbt ->
                logger.info("[PersistentStateManager] Reading $id state from save data...")
                val json = IPersistentStateManager.nbtToJson(nbt)
                val value = IPersistentStateManager.json.decodeFromJsonElement(serializer, json)

                PersistentStateImpl(value, serializer, logger)
            },
            {
                logger.info("[PersistentStateManager] Creating default $id state...")
                PersistentStateImpl(default(), serializer, logger)
            },
            id,
        )

        state.method_80()
        return state.value
    }

    override fun <T : Any> put(world: class_3218, id: String, kType: KType, value: T) {
        @Suppress("UNCHECKED_CAST")
        val serializer = serializer(kType) as KSerializer<T>

        // The value field of PersistentStateImpl is a val, so put stores a new wrapper under id
        // rather than changing the value inside an existing one.
        val state = PersistentStateImpl(value, serializer, logger)
        world.method_17983().method_123(id, state)
        state.method_80()
    }

}
