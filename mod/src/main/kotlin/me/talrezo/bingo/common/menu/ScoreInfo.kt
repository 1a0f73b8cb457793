/*
 * Adds a heading and one toggle per score display option, each reading and writing its option
 * through a property reference; no onToggle is passed, so a toggle makes no new card.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_243
import net.minecraft.class_3222

/** What the players are shown of the scores while playing. */
fun MenuComponent.registerScoreInfo(
    position: class_243,
    options: BingoOptions,
    permissionGetter: (class_3222) -> Boolean,
    text: TextProvider = koinScope.get(),
) {
    registerLabel(position) { text.string(StringKey.OptionsScoreInfo) }
    // The titles are read once, when the section is built, and the toggles start half a step below
    // the heading.
    registerToggles(
        position,
        permissionGetter,
        text.string(StringKey.OptionsRemainingTime) to options::showRemainingTime,
        text.string(StringKey.OptionsCompletedItems) to options::showCompletedItems,
        text.string(StringKey.OptionsCompletedLines) to options::showCompletedLines,
        text.string(StringKey.OptionsLeadingTeam) to options::showLeadingTeam,
    )
}
