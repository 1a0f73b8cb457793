/*
 * Adds a menu of the tier list names read when the section is built, bound to an index. Reading
 * turns the current option into its index, and choosing one writes that name back and makes a new
 * card.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.TierListService
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_243
import net.minecraft.class_3222

/** One button per tier list in the config folder; picking one makes a new card from it. */
fun MenuComponent.registerTierLists(
    position: class_243,
    options: BingoOptions,
    permissionGetter: (class_3222) -> Boolean,
    cardService: CardService = koinScope.get(),
    text: TextProvider = koinScope.get(),
) {
    val names = TierListService.readTierLists()
    // If the current option is not among the names, indexOf gives -1.
    val indexProp = DelegatedProperty({ names.indexOf(options.tierList) }) {
        options.tierList = names[it]
        cardService.generateCard()
    }
    registerMenu(text.string(StringKey.OptionsTierList), names, position, indexProp, permissionGetter, text)
}
