/*
 * Builds the win-behavior section of a menu as four rows: a title panel, a toggle for skipping the
 * card when lost, and two tile buttons that cycle the stalemate behavior and the end condition.
 * Current values are read from the injected BingoOptions. Changes go through OptionsService, with
 * the clicking player as context. Headers and the stalemate tooltip are computed properties, so
 * they follow the current options.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.options.BingoOptions
import me.talrezo.bingo.common.options.EndWhen
import me.talrezo.bingo.common.options.OptionsService
import me.talrezo.bingo.common.options.StalemateBehavior
import me.talrezo.bingo.common.utils.plus
import me.talrezo.bingo.generated.StringKey

import net.minecraft.class_124

import org.joml.Vector3d

/**
 * Height shared by the toggle and both tile buttons.
 */
private const val TILE_HEIGHT = 0.6

const val MENU_WIN_BEHAVIOR_WIDTH = 3.0

fun MenuComponent.registerWinBehavior(
    position: Vector3d,
    width: Double = MENU_WIN_BEHAVIOR_WIDTH,

    options: BingoOptions = koinScope.get(),
    optionsService: OptionsService = koinScope.get(),
) {
    // shared offset: each sub() moves further down, stacking the rows below one another
    val offset = Vector3d()

    registerTitlePanel(
        position = position + offset.sub(0.0, 0.4, 0.0),
        width = width,
        text = text.string(StringKey.OptionsWinBehavior),
    )

    registerToggleButton(
        position = position + offset.sub(0.0, 0.7, 0.0),
        width = width,
        height = TILE_HEIGHT,
        title = text.string(StringKey.OptionsWinBehaviorSkipCardWhenLost),
        value = propertyRef(options::skipCardWhenLost),
        tooltip = buildTooltip(StringKey.OptionsWinBehaviorSkipCardWhenLost),
    )

    // Clicking advances to the next StalemateBehavior entry and wraps from the last entry back to
    // the first.
    registerTileButton(
        position = position + offset.sub(0.0, 0.7, 0.0),
        icon = "⇄",
        buttonLabel = text.empty(),
        header = computedProperty { options.stalemateBehavior.string(text) },
        tooltipProperty = computedProperty {
            buildList {
                add(options.stalemateBehavior.string(text).formatted(class_124.field_1060))
                // The second tooltip line is looked up by appending ".tooltip" to the stalemate
                // behavior's string key, and an empty text is used if no StringKey matches.
                add(
                    StringKey.entries
                        .find { it.key == options.stalemateBehavior.string.key + ".tooltip" }
                        ?.let { text.string(it) }
                        ?: text.empty()
                )
            }
        },

        width = width,
        height = TILE_HEIGHT,
    ) { player ->
        optionsService.setStalemateBehavior(
            OptionsService.Context(player),
            StalemateBehavior.entries[StalemateBehavior.entries.indexOf(options.stalemateBehavior).plus(1).mod(StalemateBehavior.entries.size).coerceIn(StalemateBehavior.entries.indices)]
        )
    }

    // Cycling matches entries by class, not by equality. For example, Never at index 2 advances to
    // (2+1) mod 3 = 0, which is FirstWin. An unmatched value gives index -1, which becomes 0.
    val toggleEndWhen = arrayOf(EndWhen.FirstWin, EndWhen.AllWin, EndWhen.Never)
    registerTileButton(
        position = position + offset.sub(0.0, 0.7, 0.0),
        icon = "⇄",
        buttonLabel = text.empty(),
        header = computedProperty { text.string(StringKey.OptionsEndWhen, options.endGameWhen.string(text)) },
        tooltip = buildTooltip(StringKey.OptionsWinBehaviorEndWhen),

        width = width,
        height = TILE_HEIGHT,
    ) { player ->
        optionsService.setEndWhen(
            OptionsService.Context(player),
            toggleEndWhen[(toggleEndWhen.indexOfFirst { it::class == options.endGameWhen::class } + 1).mod(toggleEndWhen.size).coerceIn(toggleEndWhen.indices)]
        )
    }

}
