/*
 * Places a shadowed, fixed, centered "BINGO Card" heading, with one toggle button half a block
 * below it that is bound to config's drawOtherTeamCompletions and uses permissionGetter to decide
 * who may flip it.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.config.BingoOptions

import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_3222

fun MenuComponent.registerCardInfo(
    position: class_243,
    permissionGetter: (class_3222) -> Boolean,
    config: BingoOptions,
) {
    registerEntity(
        class_1299.field_42457,
        position,
    ) {
        // The inner quotes make the stored text a JSON string literal.
        method_10582("text", "\"BINGO Card\"")
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0x0)
        method_10556("shadow", true)
    }

    // Offset all of the buttons by half a block below the text
    val pos = position.method_1031(0.0, -MENU_ITEM_OFFSET, 0.0)

    // Outline completion buttons
    registerToggleButton(pos, "Team Outlines", propertyRef(config::drawOtherTeamCompletions), permissionGetter)
}
