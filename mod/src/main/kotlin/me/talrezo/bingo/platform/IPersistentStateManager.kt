package me.talrezo.bingo.platform

import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import net.minecraft.class_2481
import net.minecraft.class_2487
import net.minecraft.class_2514
import net.minecraft.class_2520
import net.minecraft.class_3218

/**
 * Stores serializable values in a world's persistent state, as NBT converted from their JSON form.
 */
interface IPersistentStateManager {
    fun <T : Any> getFromWorld(world: class_3218, id: String, kType: KType, default: () -> T): T
    fun <T : Any> put(world: class_3218, id: String, kType: KType, value: T)

    companion object {
        // Nulls are left out, since NBT has no null
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false; allowStructuredMapKeys = true }

        /**
         * NBT compounds and lists become JSON objects and arrays, bytes 0 and 1 booleans (as NBT
         * stores them), other numbers numbers, and everything else its string value.
         */
        fun nbtToJson(nbt: class_2520): JsonElement = when (nbt) {
            is class_2487 -> JsonObject(nbt.method_10541().associateWith { nbtToJson(nbt.method_10580(it)!!) })
            is Iterable<*> -> JsonArray(nbt.map { nbtToJson(it as class_2520) })
            is class_2481 -> nbt.method_10698().let { if (it == 0.toByte() || it == 1.toByte()) JsonPrimitive(it == 1.toByte()) else JsonPrimitive(it) }
            is class_2514 -> JsonPrimitive(nbt.method_10702())
            else -> JsonPrimitive(nbt.method_10714())
        }
    }
}
