package me.talrezo.bingo.common.menu

import org.koin.core.scope.Scope

// Interaction entity width and height properties; used to determine button hitbox size
const val MENU_HITBOX_HEIGHT = 0.25f
const val MENU_HITBOX_WIDTH = 1f

// Where to position menu items relative to another item
const val MENU_ITEM_OFFSET = 0.5
/**
 * Rows are 0.3 apart, so 0.25-high hitboxes leave a 0.05 gap.
 */
const val MENU_ITEM_HEIGHT = 0.3

fun component(
    koinScope: Scope,
    setup: MenuComponent.() -> Unit,
): MenuComponent {
    val component = MenuComponent(koinScope)
    setup(component)
    return component
}
