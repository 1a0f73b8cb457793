package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.utils.text.TextInfo
import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.server.MinecraftServer

/**
 * Creates a menu of radio-buttons, where [selectedIndexProp] is applied to the selected button
 * and is updated when a button is clicked
 *
 * The menu automatically renders the [title], which comes above all the [options]
 */
fun MenuComponent.registerMenu(
    title: String,
    options: List<String>,
    position: class_243,
    selectedIndexProp: MutableProperty<Int>,
    requiredPermissionLevel: Int = 2,
) {
    var selectedIndex by selectedIndexProp

    options.forEachIndexed { i, option ->
        // render the options after the title, using the correct selected index in the list
        // 0.3 units separates each button (0.5 off the center)
        val buttonPosition = position.method_1031(0.0, -(0.5 + i * 0.3), 0.0)

        // The third option (i = 2) sits 1.1 units below the title.
        registerButton(
            position = buttonPosition,
            text = option,
            isSelectedProc = computedProperty { selectedIndex == i },
            requiredPermissionLevel = requiredPermissionLevel,
        ) {
            selectedIndex = i
        }
    }

    registerEntity(type = class_1299.field_42457, position = position) { nbt, _ ->
        nbt.method_10582("text", TextInfo.literal(title).toJsonString())
        nbt.method_10582("billboard", "fixed")
        nbt.method_10582("alignment", "center")
        nbt.method_10569("background", 0)
        nbt.method_10556("shadow", true)
    }
}

inline fun <reified E : Enum<E>> MenuComponent.registerEnumMenu(
    position: class_243,
    title: String,
    valueProp: MutableProperty<E>,
) {
    val options = E::class.java.enumConstants
    var value by valueProp
    // Indices follow enum declaration order, so button i sets the i-th constant.
    val indexProp = DelegatedProperty(
        { options.indexOf(value) },
        { value = options[it] }
    )

    // Underscores become spaces for display only, e.g. "HARD_MODE" shows as "HARD MODE".
    val names = options.map { it.name.replace('_', ' ') }
    registerMenu(title, names, position, indexProp)
}

fun MenuComponent.registerDimensionMenu(
    server: MinecraftServer,
    position: class_243,
    dimensionProperty: MutableProperty<String>
) {
    // The lobby is left out so it can't be picked, and sorting by identifier text keeps each index
    // tied to the same dimension.
    val dimensions = server.method_3738()
        .map { it.method_27983().method_29177() }
        .filter { it != LOBBY_WORLD_ID }
        .sortedBy { it.toString() }

    var dimension by dimensionProperty
    // A stored dimension not in this list, such as the lobby, gives index -1, so no button is
    // shown as selected.
    val indexProp = DelegatedProperty(
        { dimensions.indexOfFirst { it.toString() == dimension } },
        { dimension = dimensions[it].toString() }
    )

    val names = dimensions.map { it.method_12832() }
    registerMenu("Spawn Dimension", names, position, indexProp)
}
