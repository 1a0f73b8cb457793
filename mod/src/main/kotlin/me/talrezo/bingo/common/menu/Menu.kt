/*
 * Builds radio-button menus on a MenuComponent. Each option becomes a button offset from a base
 * position and enabled only while its index equals a shared selected-index property. Clicking a
 * button writes that index back and marks the component dirty. The enum and dimension variants
 * wrap a typed property in a DelegatedProperty, mapping the current value to a position in a fixed
 * option list and an index back to a value, then delegate to registerMenu.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.text.TextProvider
import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

/**
 * Creates a menu of radio-buttons, where [selectedIndexProp] is applied to the selected button
 * and is updated when a button is clicked
 *
 * The menu automatically renders the [title], which comes above all the [options]
 */
fun MenuComponent.registerMenu(
    title: class_2561,
    options: List<String>,
    position: class_243,
    selectedIndexProp: MutableProperty<Int>,
    permissionGetter: (class_3222) -> Boolean,
    text: TextProvider = koinScope.get(),
) {
    // Reads and writes go through selectedIndexProp, so every button's computed property and click
    // handler share one value.
    var selectedIndex by selectedIndexProp

    // i is both the button's vertical slot and the value stored on click; for i = 2 the offset is
    // MENU_ITEM_OFFSET + 2 * MENU_ITEM_HEIGHT.
    options.forEachIndexed { i, option ->
        // render the options after the title, using the correct selected index in the list
        // 0.3 units separates each button (0.5 off the center)
        val buttonPosition = position.method_1031(0.0, -(MENU_ITEM_OFFSET + i * MENU_ITEM_HEIGHT), 0.0)

        registerButton(
            position = buttonPosition,
            title = class_2561.method_43470(option),
            isEnabled = computedProperty { selectedIndex == i },
            permissionGetter = permissionGetter,
        ) {
            selectedIndex = i
            markDirty()
        }
    }

    // The title entity sits at position itself, while every button is offset from it.
    registerEntity(type = class_1299.field_42457, position = position) {
        method_10582("text", text.serialized(title))
        method_10582("billboard", "fixed")
        method_10582("alignment", "center")
        method_10569("background", 0)
        method_10556("shadow", true)
    }
}

inline fun <reified E : Enum<E>> MenuComponent.registerEnumMenu(
    title: class_2561,
    valueProp: MutableProperty<E>,
    position: class_243,
    text: TextProvider,
    noinline permissionGetter: (class_3222) -> Boolean,
) {
    // enumConstants follows declaration order, which fixes each constant's button slot.
    val options = E::class.java.enumConstants
    var value by valueProp
    val indexProp = DelegatedProperty(
        { options.indexOf(value) },
        { value = options[it] }
    )

    // Underscores become spaces only in the labels; the stored value stays the constant.
    val names = options.map { it.name.replace('_', ' ') }
    registerMenu(title, names, position, indexProp, permissionGetter, text)
}

fun MenuComponent.registerDimensionMenu(
    position: class_243,
    dimensionProperty: MutableProperty<String>,
    permissionGetter: (class_3222) -> Boolean,
    server: MinecraftServer = koinScope.get(),
) {
    // Sorting by the identifier string gives a fixed order, and the lobby world is dropped so it
    // cannot be chosen.
    val dimensions = server.method_3738()
        .map { it.method_27983().method_29177() }
        .filter { it != LOBBY_WORLD_ID }
        .sortedBy { it.toString() }

    var dimension by dimensionProperty
    // If the stored string matches no listed dimension, indexOfFirst yields -1 and no button is
    // enabled.
    val indexProp = DelegatedProperty(
        { dimensions.indexOfFirst { it.toString() == dimension } },
        { dimension = dimensions[it].toString() }
    )

    val names = dimensions.map { it.method_12832() }
    registerMenu(class_2561.method_43470("Spawn Dimension"), names, position, indexProp, permissionGetter)
}
