package me.talrezo.bingo.integrations

import me.lucko.fabric.api.permissions.v0.Permissions
import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.utils.hasPermission
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_3222

/** Whether a player has a permission: through the permissions mod when installed, else by operator level. */
class PermissionsIntegration {
    private val isInstalled get() = FabricLoader.getInstance().isModLoaded("fabric-permissions-api-v0")

    fun hasPermission(player: class_3222, permission: Permission): Boolean =
        if (isInstalled) Permissions.check(player, permission.node, permission.level)
        else player.hasPermission(permission.level)
}
