/*
 * Builds clickable menu buttons from two entities placed at the same spot: an interaction entity
 * sized as the hitbox, and a text entity that shows the title. The hitbox's update hook gets
 * InteractionEntityEvents from the component's Koin scope and registers a handler that checks
 * permissionGetter before running onClick. The toggle variant passes one mutable property as both
 * the enabled state that styles the text and the value each click flips.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.event.InteractionEntityEvents

import net.minecraft.class_124
import net.minecraft.class_1299
import net.minecraft.class_2350
import net.minecraft.class_243
import net.minecraft.class_2494
import net.minecraft.class_2499
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3417

fun MenuComponent.registerButton(
    position: class_243,
    title: class_2561,
    isEnabled: Property<Boolean> = ConstantProperty(false),
    width: Float = MENU_HITBOX_WIDTH,
    height: Float = MENU_HITBOX_HEIGHT,
    facing: class_2350 = class_2350.field_11035,
    permissionGetter: (class_3222) -> Boolean,
    onClick: (class_3222) -> Unit,
) {
    val isActive by isEnabled

    // Center the hitbox on the text by shifting it half its width along the facing axis
    val offset = -width / 2.0
    // Example: with the default width of 1 the offset is -0.5, so a facing vector with x 1 and z 0
    // moves the hitbox to position.x - 0.5, and the facing's y component is ignored.
    val pos = position.method_1031(
        facing.method_10163().method_10263() * offset,
        0.0,
        facing.method_10163().method_10260() * offset,
    )

    registerEntity(
        class_1299.field_42623,
        pos
    ) {
        method_10548("width", width)
        method_10548("height", height)

    }.onUpdate { interactionEntity ->
        koinScope.get<InteractionEntityEvents>().onInteract(interactionEntity!!) { interactionPlayer ->
            if (permissionGetter(interactionPlayer)) {
                // Players without the permission get no callback and no sound. The sound
                // plays only after onClick returns normally.
                onClick(interactionPlayer)
                interactionEntity.method_5783(class_3417.field_14962, 1f, 1f)
            }
        }
    }

    registerEntity(
        class_1299.field_42457,
        position,
    ) {
        method_10566("Rotation", class_2499().apply {
            add(class_2494.method_23244(facing.method_10144()))
            add(class_2494.method_23244(0f))
        })
        method_10582("text", class_2561.class_2562.method_10867(
            class_2561.method_43473()
                .method_10852(if (isActive) class_2561.method_43470("✔ ") else class_2561.method_43473())
                .method_10852(title)
                .method_27692(
                    if (isActive) class_124.field_1074
                    else class_124.field_1080
                )
        ))
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        // The hex literal is too large for Int, so Kotlin makes it a Long, and toInt keeps its low
        // 32 bits as a negative Int; inactive buttons get 0.
        method_10569("background", if (isActive) 0xa0ffffff.toInt() else 0x0)

    }
}

fun MenuComponent.registerToggleButton(
    position: class_243,
    text: String,
    toggleProp: MutableProperty<Boolean>,
    permissionGetter: (class_3222) -> Boolean,
) {
    // Because toggleProp is also passed as isEnabled, the check mark and color show the same value
    // the click flips.
    registerButton(position, class_2561.method_43470(text), toggleProp, permissionGetter = permissionGetter) {
        var toggle by toggleProp
        toggle = !toggle
        markDirty()
    }
}
