package me.talrezo.bingo.client.impl

import java.util.UUID

import me.talrezo.bingo.client.api.ISessionAccessor

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
object SessionAccessor : ISessionAccessor {

    /**
     * Nullable, and read again from the current client session each time it is accessed.
     */
    override val playerUuid: UUID?
        get() = class_310.method_1551().method_1548().method_44717()
}
