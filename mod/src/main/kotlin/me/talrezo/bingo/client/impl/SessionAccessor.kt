/*
 * Reads the player UUID from the current client session on each access; callers must handle a null
 * result.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.ISessionAccessor
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310
import java.util.UUID

@Environment(EnvType.CLIENT)
object SessionAccessor : ISessionAccessor {
    override val playerUuid: UUID?
        get() = class_310.method_1551().method_1548().method_44717()
}
