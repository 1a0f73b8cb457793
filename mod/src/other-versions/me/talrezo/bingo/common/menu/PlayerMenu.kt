/*
 * Builds a settings menu: a title entity turned to match the given facing, then one toggle button
 * for each listed PlayerSettings boolean, stacked downward. A click flips that setting for the
 * clicking player through ConfigService. A tick handler for each row shows qualifying players a
 * green or red dust particle for their own current value.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.config.PlayerSettings
import me.talrezo.bingo.common.utils.formatTitle
import net.minecraft.class_1299
import net.minecraft.class_2350
import net.minecraft.class_2390
import net.minecraft.class_243
import net.minecraft.class_2494
import net.minecraft.class_2499
import org.joml.Vector3f

fun MenuComponent.registerPlayerMenu(pos: class_243, facing: class_2350) {
    registerEntity(class_1299.field_42457, pos) {
        // The first Rotation element comes from facing.method_10144() and the second is 0f, so the
        // title turns with the menu.
        method_10566("Rotation", class_2499().apply {
            this.add(class_2494.method_23244(facing.method_10144()))
            this.add(class_2494.method_23244(0f))
        })

        method_10582("text", "\"Player Settings\"")
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }

    // The list order sets the row order, top to bottom.
    val fields = listOf(
        PlayerSettings::scoreboard,
        PlayerSettings::bossbar,
        PlayerSettings::leadingMessages,
        PlayerSettings::scoreMessages,
    )

    fields.forEachIndexed { i, field ->
        val fieldPosition = pos.method_1031(0.0, -(0.5 + i * 0.3), 0.0)

        registerButton(fieldPosition, field.name.formatTitle(), facing = facing, background = 0) { player ->
            player ?: return@registerButton

            val playerConfig = ConfigService.getPlayer(player.method_5845())
            val next = !field.get(playerConfig)
            ConfigService.setPlayerConfig(player, field, next)
        }

        onTick { menu ->
            // refresh the indicator particles every 4 ticks
            if (menu.ctx.server.method_3780() % 4 != 0) return@onTick

            menu.ctx.server.method_3760().method_14571().forEach { player ->
                if (player.method_23321() > fieldPosition.field_1350) return@forEach
                if (player.method_19538().method_1022(fieldPosition) > 8.0) return@forEach

                val playerConfig = ConfigService.getPlayer(player.method_5845())
                val enabled = field.get(playerConfig)
                // Green dust means enabled, red means disabled.
                val dust = if (enabled) class_2390(Vector3f(0f, 1f, 0f), 1f) else class_2390(Vector3f(1f, 0f, 0f), 1f)

                // The particle sits 1.2 off fieldPosition's field_1352 and 0.2 off its field_1351.
                menu.ctx.lobbyWorld.method_14166(player, dust, false,
                    fieldPosition.field_1352 + 1.2, fieldPosition.field_1351 + 0.2, fieldPosition.field_1350,
                    1, 0.0, 0.0, 0.0, 1.0)
            }

        }
    }
}
