/*
 * Represents a bingo win goal as either an item count or a line count, and turns it into display
 * text through a TextProvider, which prints the full-card string once the count reaches the
 * companion maximum.
 */
package me.talrezo.bingo.common.config

import kotlinx.serialization.Serializable
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_2561

@Serializable
sealed class BingoGoal {
    fun string(): StringKey = when (this) {
        is Items -> StringKey.GoalItems
        is Lines -> StringKey.GoalLines
    }

    /**
     * Uses >= so a count above the maximum, such as Lines(13), also counts as a full card.
     */
    fun isFullCard(): Boolean {
        return when (this) {
            is Items -> items >= MAX_ITEMS
            is Lines -> lines >= MAX_LINES
        }
    }

    fun format(textProvider: TextProvider): class_2561 {
        // Checked before the per-type branch, so Items(25) renders GoalFullCard instead of an item
        // count.
        if (isFullCard())
            return textProvider.string(StringKey.GoalFullCard)

        return when (this) {
            is Items -> textProvider.itemCount(items)
            is Lines -> textProvider.lineCount(lines)
        }
    }

    @Serializable
    class Items(val items: Int) : BingoGoal()

    @Serializable
    class Lines(val lines: Int) : BingoGoal()

    companion object {
        const val MAX_ITEMS = 25
        const val MAX_LINES = 12
    }

}
