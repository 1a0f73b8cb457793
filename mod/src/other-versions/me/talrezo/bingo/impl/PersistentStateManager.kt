/*
 * Stores kotlinx-serializable values in a world as JSON strings carried by a Mojang string Codec.
 * register builds one class_10741 descriptor per id, with a supplier of default values and that
 * codec, and caches it. getFromWorld and put then take the returned handle, reach the world
 * through method_17983, and call method_80 on the wrapper after reading or writing.
 */
package me.talrezo.bingo.impl

import com.mojang.serialization.Codec
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function
import java.util.function.Supplier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import me.talrezo.bingo.platform.IJsonSerializers
import me.talrezo.bingo.platform.IPersistentStateManager
import me.talrezo.bingo.platform.IPersistentStateType
import net.minecraft.class_10741
import net.minecraft.class_3218
import org.slf4j.Logger

class PersistentStateManager(
    private val logger: Logger,
    private val serializers: IJsonSerializers,
) : IPersistentStateManager {

    /**
     * Keyed by id, so a repeated register returns the cached handle and ignores the new kType and
     * default.
     */
    private var persistentStateTypes = ConcurrentHashMap<String, PersistentStateTypeImpl<*>>()

    override fun <T : Any> register(
        id: String,
        kType: KType,
        default: () -> T
    ): IPersistentStateType<T> = persistentStateTypes.getOrPut(id) {
        // Resolves the kotlinx serializer at runtime, which throws when kType has no serializable
        // form.
        val serializer = serializer(kType) as KSerializer<T>

        val persistentStateType = class_10741(
            id,
            /* constructor = */ Supplier {
                logger.info("[PersistentStateManager] Creating default $id state...")
                PersistentStateImpl(default())
            },
            Codec.STRING.xmap(
                /* deserialize = */ Function { jsonString: String ->
                    logger.debug("[PersistentStateManager] Decoding $id...")
                    logger.debug(jsonString)
                    PersistentStateImpl(
                        serializers.json.decodeFromString(serializer, jsonString)
                    )
                },
                /* serialize = */ Function { persistentState: PersistentStateImpl<T> ->
                    logger.debug("[PersistentStateManager] Encoding $id...")
                    // Only the wrapped value is encoded, since the wrapper holds nothing else to
                    // persist.
                    serializers.json.encodeToString(serializer, persistentState.value).also {
                        logger.debug(it)
                    }
                },
            ),
            /* dataFixTypes = */ null
        )

        PersistentStateTypeImpl(
            id = id,
            type = persistentStateType,
        )
    } as PersistentStateTypeImpl<T>

    override fun <T : Any> getFromWorld(
        world: class_3218,
        type: IPersistentStateType<T>
    ): T {
        // A handle from any other IPersistentStateManager implementation fails here with
        // IllegalArgumentException.
        require(type is PersistentStateTypeImpl<*>)

        // The cast holds because this descriptor's supplier and decoder both produce only
        // PersistentStateImpl instances.
        val persistentState = world.method_17983()
            .method_17924(type.type) as PersistentStateImpl<T>

        persistentState.method_80()
        return persistentState.value
    }

    override fun <T : Any> put(
        world: class_3218,
        type: IPersistentStateType<T>,
        value: T
    ) {
        require(type is PersistentStateTypeImpl<*>)

        val persistentState = PersistentStateImpl(value)
        world.method_17983()
            .method_123((type as PersistentStateTypeImpl<T>).type, persistentState)

        persistentState.method_80()
    }

}
