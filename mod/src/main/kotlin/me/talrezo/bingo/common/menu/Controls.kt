package me.talrezo.bingo.common.menu

import kotlin.reflect.KMutableProperty0
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3222

/** A text label at [position]; [label] is read on each update. */
fun MenuComponent.registerLabel(position: class_243, text: TextProvider = koinScope.get(), label: () -> class_2561) {
    registerEntity(class_1299.field_42457, position) {
        method_10582("text", text.serialized(label()))
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }
}

/** A "+" button, the [label] of a value and a "-" button below it; a press steps the value through [onStep] by 1 or -1. */
fun MenuComponent.registerStepper(
    position: class_243,
    permissionGetter: (class_3222) -> Boolean,
    label: () -> class_2561,
    width: Float = MENU_HITBOX_WIDTH,
    onStep: (Int) -> Unit,
) {
    registerLabel(position.method_1031(0.0, -MENU_ITEM_HEIGHT, 0.0), label = label)
    listOf(1, -1).forEachIndexed { i, step ->
        val title = class_2561.method_43470(if (step > 0) "+" else "-")
        registerButton(position.method_1031(0.0, -2 * i * MENU_ITEM_HEIGHT, 0.0), title, width = width, permissionGetter = permissionGetter) {
            onStep(step)
            markDirty()
        }
    }
}

/** A toggle button per title and option, in a column below [position]; [onToggle] runs after each toggle. */
fun MenuComponent.registerToggles(
    position: class_243,
    permissionGetter: (class_3222) -> Boolean,
    vararg toggles: Pair<class_2561, KMutableProperty0<Boolean>>,
    onToggle: () -> Unit = {},
) {
    toggles.forEachIndexed { i, (title, option) ->
        val row = position.method_1031(0.0, -MENU_ITEM_OFFSET - i * MENU_ITEM_HEIGHT, 0.0)
        registerToggleButton(row, title.string, DelegatedProperty(option::get) { option.set(it); onToggle() }, permissionGetter)
    }
}
