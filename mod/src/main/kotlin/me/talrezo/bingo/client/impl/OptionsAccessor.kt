/*
 * Exposes read-only client input and display flags through IOptionsAccessor, reading each one live
 * from the client instance on every property access.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.IOptionsAccessor
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
object OptionsAccessor : IOptionsAccessor {
    /**
     * Captured once when the object is initialized and reused by every getter below.
     */
    private val client = class_310.method_1551()

    override val isDebugEnabled: Boolean
        get() = client.field_1705.method_53531().method_53536()

    override val isPlayerListPressed: Boolean
        get() = client.field_1690.field_1907.method_1434()

    override val isSneakPressed: Boolean
        get() = client.field_1690.field_1832.method_1434()

    override val isHudHidden: Boolean
        get() = client.field_1690.field_1842
}
