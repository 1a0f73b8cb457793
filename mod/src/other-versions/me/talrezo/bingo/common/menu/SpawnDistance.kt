/*
 * Builds a menu control for an integer spawn distance: two buttons step the shared property by 10
 * within 0 to MAX_SPAWN_DISTANCE and then call markDirty, and two entities show the current value
 * and a title. Both buttons write through the delegated variable, so every change lands in
 * spawnDistanceProp.
 */
package me.talrezo.bingo.common.menu

import net.minecraft.class_1299
import net.minecraft.class_243

/**
 * Upper bound that both buttons clamp to.
 */
const val MAX_SPAWN_DISTANCE = 500

fun MenuComponent.registerSpawnDistance(
    position: class_243,
    spawnDistanceProp: MutableProperty<Int>,
    requiredPermissionLevel: Int = 2,
) {
    var spawnDistance by spawnDistanceProp

    // Create + button
    registerButton(
        position = position.method_1031(0.0, -0.5, 0.0),
        text = "+",
        requiredPermissionLevel = requiredPermissionLevel,
    ) {
        // Example: 495 + 10 = 505, which is clamped to 500.
        spawnDistance = (spawnDistance + 10).coerceIn(0, MAX_SPAWN_DISTANCE)
        markDirty()
    }

    // Create - button
    registerButton(
        position = position.method_1031(0.0, -1.1, 0.0),
        text = "-",
        requiredPermissionLevel = requiredPermissionLevel,
    ) {
        // Example: 5 - 10 = -5, which is clamped to 0.
        spawnDistance = (spawnDistance - 10).coerceIn(0, MAX_SPAWN_DISTANCE)
        markDirty()
    }

    // Create text label with spawn distance
    registerEntity(
        class_1299.field_42457,
        position.method_1031(0.0, -0.8, 0.0),
    ) {
        // The value is read when this block runs, and it is wrapped in escaped quotes so the text
        // is a quoted string.
        method_10582("text", "\"$spawnDistance chunks\"")
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }

    // Create title label
    registerEntity(
        class_1299.field_42457,
        position,
    ) {
        method_10582("text", "\"Spawn Distance\"")
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }
}
