package me.talrezo.bingo.integrations

import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.utils.hasPermission
import net.minecraft.class_3222

/** Whether a player has a permission: by operator level. */
class PermissionsIntegration {
    fun hasPermission(player: class_3222, permission: Permission): Boolean = player.hasPermission(permission.level)
}
