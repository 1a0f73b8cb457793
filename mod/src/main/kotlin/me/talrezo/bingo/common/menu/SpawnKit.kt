package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.spawn.SpawnItem
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_243
import net.minecraft.class_3222
import net.minecraft.class_747
import net.minecraft.class_7923

/**
 * Toggles for the player kit and the team kit, and for each a button that opens its items in a
 * chest screen; the items there when it closes become the kit. A toggle or an edit makes the card
 * again, which leaves out the kits' items.
 */
fun MenuComponent.registerSpawnKit(
    position: class_243,
    options: BingoOptions,
    permissionGetter: (class_3222) -> Boolean,
    cardService: CardService = koinScope.get(),
    text: TextProvider = koinScope.get(),
) {
    val kits = listOf(
        Triple(text.string(StringKey.OptionsSpawnKitPlayer), options::isPlayerKit, options::playerKitItems),
        Triple(text.string(StringKey.OptionsSpawnKitTeam), options::isTeamKit, options::teamKitItems),
    )

    registerLabel(position) { text.string(StringKey.OptionsSpawnKit) }
    registerToggles(position, permissionGetter, *kits.map { (title, isKit) -> title to isKit }.toTypedArray(), onToggle = cardService::generateCard)
    kits.forEachIndexed { i, (title, _, items) ->
        val row = position.method_1031(0.0, -MENU_ITEM_OFFSET - (kits.size + i) * MENU_ITEM_HEIGHT, 0.0)
        registerButton(row, text.string(StringKey.OptionsSpawnKitEdit, title), permissionGetter = permissionGetter) { player ->
            player.method_17355(class_747({ syncId, inventory, _ ->
                InventoryScreenHandler(syncId, items.get().map { it.toStack() }, inventory).apply {
                    onClose.register { stacks ->
                        items.set(stacks.map { SpawnItem(class_7923.field_41178.method_10221(it.method_7909()).toString(), it.method_7947()) })
                        cardService.generateCard()
                    }
                }
            }, title))
        }
    }
}
