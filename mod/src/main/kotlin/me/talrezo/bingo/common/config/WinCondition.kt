package me.talrezo.bingo.common.config

/** How many lines a team needs to win; a full card has all twelve. */
enum class WinCondition(val numLines: Int) {
    ONE_LINE(1),
    TWO_LINES(2),
    THREE_LINES(3),
    FOUR_LINES(4),
    FULL_CARD(12);

    fun formatName(): String = if (this == FULL_CARD) "Full Card" else "$numLines Line${if (numLines > 1) "s" else ""}"
}
