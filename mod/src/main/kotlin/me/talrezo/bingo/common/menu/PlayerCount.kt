/*
 * Registers a menu entity at the given position and fills its "text" entry with a JSON line
 * reading "Player count: " followed by two server values in green, with the remaining display keys
 * fixed.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.utils.text.TextColor
import me.talrezo.bingo.common.utils.text.TextInfo
import net.minecraft.class_1299
import net.minecraft.class_243

fun MenuComponent.registerPlayerCount(position: class_243) {
    // The text is built inside the lambda from ctx.server. With values 3 and 20 it reads "Player
    // count: 3 / 20".
    registerEntity(class_1299.field_42457, position) { ctx ->
        method_10582("text", TextInfo.toJsonString(TextInfo.empty()
            .append("Player count: ")
            .append(TextInfo.literal("${ctx.server.method_3788()} / ${ctx.server.method_3802()}")
                .formatted(TextColor.GREEN))
        ))
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }
}
