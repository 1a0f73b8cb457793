package me.talrezo.bingo.impl

import com.mojang.brigadier.StringReader
import me.talrezo.bingo.platform.IPersistentStateManager
import kotlinx.serialization.KSerializer
import net.minecraft.class_18
import net.minecraft.class_2487
import net.minecraft.class_2522
import org.slf4j.Logger

class PersistentStateImpl<T: Any>(
    val value: T,
    private val serializer: KSerializer<T>,
    private val logger: Logger,
): class_18() {

    /**
     * Any failure while encoding or parsing is logged as an error, and the incoming nbt is
     * returned unchanged, so a bad value never aborts the save.
     */
    override fun method_75(nbt: class_2487): class_2487 = try {
        logger.debug("[PersistentStateImpl] Writing {} state", value::class.simpleName)

        val data = IPersistentStateManager.json.encodeToString(serializer, value)

        val jsonNbt = class_2522(StringReader(data)).method_10727()

        nbt.method_10543(jsonNbt)

        logger.debug("[PersistentStateImpl] Writing {} state: Success!", value::class.simpleName)
        nbt
    }
    catch (e: Throwable) {
        logger.error("[PersistentStateImpl] Error serializing {} state:", value::class.simpleName, e)
        nbt
    }

    // Always dirty, so the state is written on every save
    override fun method_79() = true

}
