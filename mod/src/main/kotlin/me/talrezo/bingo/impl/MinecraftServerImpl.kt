/*
 * Implements the map, tick and level-storage services over one MinecraftServer. Map ids and map
 * states go through the object returned by method_30002. Freezing goes through method_54833. Save
 * directories are resolved for a world chosen by its id.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.ILevelStorage
import me.talrezo.bingo.platform.IMapService
import me.talrezo.bingo.platform.ITickManager
import net.minecraft.class_22
import net.minecraft.class_2960
import net.minecraft.class_9209
import net.minecraft.server.MinecraftServer
import java.nio.file.Path

class MinecraftServerImpl(
    private val server: MinecraftServer,
) : IMapService, ITickManager, ILevelStorage {
    override val nextMapId: Int
        get() = server.method_30002().method_17889().comp_2315()

    override fun putMapState(id: Int, state: class_22) {
        server.method_30002().method_17890(class_9209(id), state)
    }

    override fun setFrozen(frozen: Boolean) {
        server.method_54833().method_54675(frozen)
    }

    /**
     * Returns null when no world from method_3738 has a key matching worldId. Otherwise the first
     * match's key is passed to field_23784 to resolve its directory.
     */
    override fun getLevelSaveDir(worldId: class_2960): Path? {
        val world = server.method_3738()
            .firstOrNull { it.method_27983().method_29177() == worldId }
            ?: return null

        return server.field_23784.method_27424(world.method_27983())
    }
}
