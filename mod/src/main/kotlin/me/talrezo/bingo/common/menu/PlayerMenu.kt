/*
 * Builds an in-world player settings menu: a label entity at the given position, then one toggle
 * button per boolean player setting stacked below it. Each button flips its setting for the
 * clicking player through the config service. A tick handler registered per button sends that
 * button's nearby players a particle whose colour vector reflects their own current value.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.config.PlayerSettings
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.getLobbyWorld
import me.talrezo.bingo.common.utils.formatTitle
import me.talrezo.bingo.integrations.PermissionsIntegration
import net.minecraft.class_1299
import net.minecraft.class_2350
import net.minecraft.class_2390
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2494
import net.minecraft.class_2499
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import org.joml.Vector3f

/**
 * Only pos and facing must be given; the other dependencies default to lookups in koinScope.
 */
fun MenuComponent.registerPlayerMenu(
    pos: class_243,
    facing: class_2350,
    server: MinecraftServer = koinScope.get(),
    events: ScopedEvents = koinScope.get(),
    permissionsIntegration: PermissionsIntegration = koinScope.get(),
    configService: ConfigService = koinScope.get(),
) {
    // One lambda is shared by every button, so all toggles need the same permission.
    val permissionGetter = { player: class_3222 ->
        permissionsIntegration.hasPermission(player, Permission.CONFIGURE_PLAYER)
    }

    // add player config label
    registerEntity(class_1299.field_42457, pos) {
        // Rotation is a list of two float tags: the value derived from facing, then zero.
        method_10566("Rotation", class_2499().apply {
            val yRotation = facing.method_10144()
            add(class_2494.method_23244(yRotation))
            add(class_2494.method_23244(0f))
        })

        // The text keeps its own quotes so it is stored as a quoted JSON string.
        method_10582("text", "\"Player Settings\"")
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }

    // The index sets each button's height: entry i sits MENU_ITEM_OFFSET plus i times
    // MENU_ITEM_HEIGHT below pos, so entry 2 sits two item heights lower than entry 0.
    listOf(
        PlayerSettings::bossbar,
        PlayerSettings::scoreboard,
        PlayerSettings::scoreboardAutoHide,
        PlayerSettings::leadingMessages,
        PlayerSettings::scoreMessages,
    ).forEachIndexed { i, field ->
            val fieldPosition = pos.method_1031(0.0, -MENU_ITEM_OFFSET - (i * MENU_ITEM_HEIGHT), 0.0)

            // A click reads the clicking player's current value and stores its inverse.
            registerButton(fieldPosition, title = class_2561.method_43470(field.name.formatTitle()), facing = facing, permissionGetter = permissionGetter) { player ->
                val enabled = field.get(configService.getPlayer(player.method_5845()))
                configService.setPlayerConfig(events, player, field, !enabled)
            }

            // display a particle next to each button depending on its current state
            onTick {
                // only run every 4 ticks
                if (server.method_3780() % 4 != 0) return@onTick

                for (player in server.method_3760().method_14571()) {
                    // skip players past the button or too far away from it
                    if (player.method_23321() > fieldPosition.field_1350 || player.method_19538().method_1022(fieldPosition) > 8.0)
                        continue

                    // send particles to the player
                    val enabled = field.get(configService.getPlayer(player.method_5845()))
                    // Enabled picks vector (0,1,0), disabled (1,0,0).
                    val particle = class_2390(if (enabled) Vector3f(0f, 1f, 0f) else Vector3f(1f, 0f, 0f), 1f)
                    // Nothing is sent when there is no lobby world.
                    server.getLobbyWorld()?.method_14166(player, particle, false, fieldPosition.field_1352 + 1.6, fieldPosition.field_1351 + 0.2, fieldPosition.field_1350, 1, 0.0, 0.0, 0.0, 1.0)
                }
            }
        }
}
