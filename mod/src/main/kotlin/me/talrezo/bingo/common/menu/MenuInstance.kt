package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.common.getLobbyWorld
import net.minecraft.class_2350
import net.minecraft.class_243
import net.minecraft.server.MinecraftServer
import org.koin.core.scope.Scope

/**
 * The lobby menu of one game, around the lobby spawn [position]: the options facing south from its
 * north, the player settings facing north from its south. It spawns on its first tick.
 */
class MenuInstance(koinScope: Scope, position: BlockPosition) {
    val server: MinecraftServer = koinScope.get()
    val tracker = MenuTracker(server.getLobbyWorld()!!, koinScope.get())

    private var isDirty = true

    private val root = component(koinScope) {
        val center = class_243(position.x + 0.5, position.y.toDouble(), position.z + 0.5)
        registerPlayerCount(center.method_1031(0.0, 3.5, -6.0))
        registerMenuPage(center.method_1031(0.0, 2.5, -6.0))
        registerPlayerMenu(center.method_1031(0.0, 2.5, 6.0), class_2350.field_11043)
    }

    fun markDirty() {
        isDirty = true
    }

    /** Updates the entities if marked dirty, then ticks the menu. */
    fun tick() {
        if (isDirty) {
            isDirty = false
            root.spawn(this)
        }
        root.tick(this)
    }

    fun cleanup() = root.despawn()
}
