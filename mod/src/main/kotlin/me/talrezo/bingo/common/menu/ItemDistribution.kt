/*
 * Builds the item distribution control: a heading, then a stepper column per tier showing that
 * tier's count, which writes a whole new list back through the property on each press.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.config.TierLabel
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3222

/** The number of items per tier, a column each; a distribution of at most 25 items makes a new card. */
fun MenuComponent.registerItemDistribution(
    position: class_243,
    itemDistributionProp: MutableProperty<List<Int>>,
    permissionGetter: (class_3222) -> Boolean,
    cardService: CardService = koinScope.get(),
    text: TextProvider = koinScope.get(),
) {
    var itemDistribution by itemDistributionProp

    registerLabel(position) { text.string(StringKey.OptionsItemDistribution) }
    TierLabel.entries.forEachIndexed { i, tier ->
        val column = position.method_1031((i - 2) * 0.6, -MENU_ITEM_OFFSET, 0.0)
        // The list needs an entry for each tier index, and each count is kept within 0 to 25.
        registerStepper(column, permissionGetter, { class_2561.method_43470("${tier.name}: ${itemDistribution[i]}") }, width = 0.5f) { step ->
            itemDistribution = itemDistribution.toMutableList().also { it[i] = (it[i] + step).coerceIn(0, 25) }
            // If the counts sum to 25, a + makes 26; that list is stored, but no card is made
            // until the total drops back to 25.
            if (itemDistribution.sum() <= 25) cardService.generateCard()
        }
    }
}
