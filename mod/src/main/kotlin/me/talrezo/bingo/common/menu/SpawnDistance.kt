/*
 * Builds a spawn distance control on a menu: "+" and "-" buttons step a shared integer property by
 * 10, and two text entities show a title and the current value. Both buttons write through the
 * same delegated property, call markDirty afterwards, and use the caller's permission check.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_3222

/**
 * Upper bound for the spawn distance; a press that would pass it is clamped, so 495 + 10 gives
 * 500.
 */
const val MAX_SPAWN_DISTANCE = 500

fun MenuComponent.registerSpawnDistance(
    position: class_243,
    spawnDistanceProp: MutableProperty<Int>,
    permissionGetter: (player: class_3222) -> Boolean,
    text: TextProvider = koinScope.get(),
) {
    // Reads and writes in the button handlers go through spawnDistanceProp rather than a local
    // copy.
    var spawnDistance by spawnDistanceProp

    registerButton(
        position = position.method_1031(0.0, -0.5, 0.0),
        title = class_2561.method_43470("+"),
        permissionGetter = permissionGetter,
    ) {
        spawnDistance = (spawnDistance + 10).coerceIn(0, MAX_SPAWN_DISTANCE)
        markDirty()
    }

    registerButton(
        position = position.method_1031(0.0, -1.1, 0.0),
        title = class_2561.method_43470("-"),
        permissionGetter = permissionGetter,
    ) {
        // Clamping at 0 turns 5 - 10 into 0 instead of a negative distance.
        spawnDistance = (spawnDistance - 10).coerceIn(0, MAX_SPAWN_DISTANCE)
        markDirty()
    }

    // Add spawn distance text
    registerEntity(class_1299.field_42457, position.method_1031(0.0, -0.8, 0.0)) {
        // The value label formats spawnDistance with the chunks string key.
        method_10582("text", text.serialized(text.string(StringKey.OptionsSpawnDistanceChunks, spawnDistance)))
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }

    registerEntity(class_1299.field_42457, position) {
        method_10582("text", text.serialized(text.string(StringKey.OptionsSpawnDistance)))
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }
}
