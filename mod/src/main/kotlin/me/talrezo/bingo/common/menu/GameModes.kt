/*
 * Builds the game mode section of the menu: a label entity at the given position with three toggle
 * buttons below it. Each toggle reads and writes one boolean property of the config through a
 * property reference.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.config.BingoOptions
import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_3222

/**
 * permissionGetter is passed unchanged to all three toggles, so one check governs every mode
 * switch.
 */
fun MenuComponent.registerGameModes(position: class_243, config: BingoOptions, permissionGetter: (class_3222) -> Boolean) {
    // The label sits at position itself, 0.5 above the first toggle.
    registerEntity(
        class_1299.field_42457,
        position
    ) {
        // The text value carries its own quotes, so it is a quoted string literal inside the
        // Kotlin string.
        method_10582("text", "\"Game Mode\"")
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0x0)
        method_10556("shadow", true)
    }

    // The toggles sit in a column below the label, each 0.3 lower in y than the one above: -0.5,
    // -0.8, -1.1.
    registerToggleButton(
        position.method_1031(0.0, -0.5, 0.0),
        "Lockout",
        propertyRef(config::isLockoutMode),
        permissionGetter,
    )

    registerToggleButton(
        position.method_1031(0.0, -0.8, 0.0),
        "Inventory",
        propertyRef(config::isInventoryMode),
        permissionGetter,
    )

    registerToggleButton(
        position.method_1031(0.0, -1.1, 0.0),
        "Ranked",
        propertyRef(config::isRankedMode),
        permissionGetter,
    )
}
