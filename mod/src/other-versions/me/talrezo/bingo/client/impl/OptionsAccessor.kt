/*
 * Answers the IOptionsAccessor queries by fetching the client through class_310.method_1551 on
 * every call and reading a flag reached from it, so nothing is cached.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.api.IOptionsAccessor

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
object OptionsAccessor : IOptionsAccessor {

    override fun isDebugEnabled(): Boolean {
        val client = class_310.method_1551()
        return client.field_1705.method_53531().method_53536()
    }

    override fun isPlayerListPressed(): Boolean {
        val client = class_310.method_1551()
        return client.field_1690.field_1907.method_1434()
    }
}
