/*
 * Adds a team count stepper and a shuffle button. The count lives only in this call's closure, so
 * it starts at 2 each time the part is built and is kept out of the options.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.card.BingoTeamKey
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_243
import net.minecraft.class_3222

/** The number of teams, and a button that deals the online players into that many. */
fun MenuComponent.registerTeams(
    position: class_243,
    permissionGetter: (class_3222) -> Boolean,
    teamService: TeamService = koinScope.get(),
    text: TextProvider = koinScope.get(),
) {
    var count = 2

    registerLabel(position) { text.string(StringKey.OptionsTeams) }
    registerStepper(position.method_1031(0.0, -MENU_ITEM_OFFSET, 0.0), permissionGetter, { text.string(StringKey.OptionsTeamsCount, count) }) { step ->
        count = (count + step).coerceIn(2, BingoTeamKey.entries.size)
    }
    // The stepper puts + at its top, the label one row lower and - two rows lower, so this button
    // takes the next row below them.
    registerButton(
        position.method_1031(0.0, -MENU_ITEM_OFFSET - 3 * MENU_ITEM_HEIGHT, 0.0),
        text.string(StringKey.OptionsTeamsShuffle),
        permissionGetter = permissionGetter,
    ) {
        teamService.shuffleTeams(count)
    }
}
