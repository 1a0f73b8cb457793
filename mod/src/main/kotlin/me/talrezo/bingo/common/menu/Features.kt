/*
 * Places a shadowed "Features" heading with four toggle buttons stacked below it, each bound by
 * propertyRef to one BingoOptions flag and gated by the same permissionGetter.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.config.BingoOptions

import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_3222

fun MenuComponent.registerFeatures(
    position: class_243,
    config: BingoOptions,
    permissionGetter: (class_3222) -> Boolean,
) {
    registerEntity(
        class_1299.field_42457,
        position,
    ) {
        method_10582("text", "\"Features\"")
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0x0)
        method_10556("shadow", true)
    }

    // Offset all of the buttons by half a block below the text
    val unlockPos = position.method_1031(0.0, -MENU_ITEM_OFFSET, 0.0)

    // Every toggle keeps the heading's x and z, so the buttons form one vertical column.
    registerToggleButton(unlockPos, "Unlock Recipes", propertyRef(config::isUnlockRecipes), permissionGetter)

    // Each further button drops by another MENU_ITEM_HEIGHT; with the constants 0.5 and 0.3, the
    // four buttons sit 0.5, 0.8, 1.1 and 1.4 below position.
    val keepPos = position.method_1031(0.0, -MENU_ITEM_OFFSET - MENU_ITEM_HEIGHT, 0.0)

    registerToggleButton(keepPos, "Keep Inventory", propertyRef(config::isKeepInventory), permissionGetter)

    val elytraPos = position.method_1031(0.0, -MENU_ITEM_OFFSET - MENU_ITEM_HEIGHT * 2, 0.0)

    registerToggleButton(elytraPos, "Elytra", propertyRef(config::isElytra), permissionGetter)

    val pvpPos = position.method_1031(0.0, -MENU_ITEM_OFFSET - MENU_ITEM_HEIGHT * 3, 0.0)

    registerToggleButton(pvpPos, "Allow PvP", propertyRef(config::isPvpEnabled), permissionGetter)
}
