package me.talrezo.bingo.common.config

import me.talrezo.bingo.common.utils.text.TextColor

/**
 * Declaration order sets ordinal and compareTo, with S first and D last.
 */
enum class TierList(val formatting: TextColor) {
    S(TextColor.DARK_RED),
    A(TextColor.RED),
    B(TextColor.GOLD),
    C(TextColor.YELLOW),
    D(TextColor.GREEN)
}
