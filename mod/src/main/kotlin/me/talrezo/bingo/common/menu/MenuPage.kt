/*
 * Builds a three-page options menu for a bingo game inside a MenuComponent. Each page is a child
 * component that groups option widgets at offsets from one shared position, and a local page index
 * picks which page is active. Reset, reroll, page-tab and start buttons sit outside the pages and
 * call markDirty after changing state. On update the selected page is spawned and the rest
 * despawned, and only that page is ticked. Every widget and button is gated by the same
 * CONFIGURE_GAME permission check.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.utils.sendWarningMessage
import me.talrezo.bingo.generated.StringKey
import me.talrezo.bingo.integrations.PermissionsIntegration

import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3222

fun MenuComponent.registerMenuPage(
    position: class_243,
    options: BingoOptions = koinScope.get(),
    gameService: GameService = koinScope.get(),
    cardService: CardService = koinScope.get(),
    permissionsIntegration: PermissionsIntegration = koinScope.get(),
    configService: ConfigService = koinScope.get(),
    text: TextProvider = koinScope.get(),
) {
    // Captured by the tab buttons and the tick and update handlers, so it always lies between 0
    // and pages.size - 1. The first page is shown initially.
    var page = 0

    val itemDistributionProp = propertyRef(options::itemDistribution)
    // Shared by every widget and button, and checked per player when that player interacts.
    val permission = { player: class_3222 -> permissionsIntegration.hasPermission(player, Permission.CONFIGURE_GAME) }

    val pages = listOf(
        component(koinScope) {
            // Widgets sit in one row at x offsets from position. The pages reuse the same slots,
            // which works because only one page is spawned at a time.
            registerGameModes(position.method_1031(-3.5, 0.0, 0.0), options, permission)
            registerFeatures(position.method_1031(-1.5, 0.0, 0.0), options, permission)
            registerEnumMenu(
                text.string(StringKey.OptionsGoal),
                propertyRef(options::winCondition),
                position.method_1031(0.6, 0.0, 0.0),
                text,
                permission,
            )
            registerTimer(position.method_1031(2.3, 0.0, 0.0), propertyRef(options::timeLimit), permission)
            registerTeams(position.method_1031(3.6, 0.0, 0.0), permission)
        },
        component(koinScope) {
            registerDimensionMenu(position.method_1031(-3.5, 0.0, 0.0), propertyRef(options::dimension), permission)
            registerSpawnKit(position.method_1031(-1.5, 0.0, 0.0), options, permission)
            registerTierLists(position.method_1031(0.6, 0.0, 0.0), options, permission)
            registerItemDistribution(position.method_1031(3.0, 0.0, 0.0), itemDistributionProp, permission)
        },
        component(koinScope) {
            registerScoreInfo(position.method_1031(-3.0, 0.0, 0.0), options, permission)
            registerCardInfo(position.method_1031(0.0, 0.0, 0.0), permission, options)
            registerSpawnDistance(position.method_1031(3.0, 0.0, 0.0), propertyRef(options::spawnDistance), permission)
        }
    )

    // Listener to reset the options and card to defaults
    registerButton(
        position.method_1031(-3.7, 0.5, 0.0),
        class_2561.method_43470("⟳ ").method_10852(text.string(StringKey.OptionsResetDefaults)),
        isEnabled = computedProperty { true },
        permissionGetter = permission,
    ) {
        // Options are restored to the configured defaults before the card is regenerated.
        options.copyFrom(configService.optionsDefault)
        cardService.generateCard()

        // Marks the component dirty so the changed state is shown.
        markDirty()
    }

    // Listener to reroll the card
    registerButton(
        position.method_1031(3.7, 0.5, 0.0),
        class_2561.method_43470("⚄ ").method_10852(text.string(StringKey.OptionsRerollCard)),
        isEnabled = computedProperty { true },
        permissionGetter = permission,
    ) {
        cardService.shuffleCard()

        markDirty()
    }

    // One tab button per page, highlighted while that page is shown
    pages.forEachIndexed { i, _ ->
        registerButton(
            position.method_1031(-(pages.size - 1) * 0.6 + i * 1.2, 0.5, 0.0),
            text.string(StringKey.OptionsPage, i + 1),
            isEnabled = computedProperty { page == i },
            permissionGetter = permission,
        ) {
            // Tabs are centred on position. With three pages, the x offsets are -(2)·0.6 + i·1.2,
            // giving -1.2, 0.0 and 1.2 for i = 0, 1 and 2.
            page = i

            markDirty()
        }
    }

    // Listener to start the game
    registerButton(
        position.method_1031(5.0, -0.5, 0.0),
        class_2561.method_43470("✔ ").method_10852(text.string(StringKey.OptionsStart)),
        isEnabled = computedProperty { options.isValid() },
        permissionGetter = permission,
    ) { player ->
        gameService.start({ message -> player.sendWarningMessage(message) }, player.method_5715())
    }

    // Hidden pages receive no ticks.
    onTick { instance ->
        pages.forEachIndexed { i, component ->
            if (page == i) {
                component.tick(instance)
            }
        }
    }

    // Runs over every page, so switching the index despawns the old page's widgets and spawns the
    // new page's widgets.
    onUpdate { instance ->
        pages.forEachIndexed { i, component ->
            if (page == i) {
                component.spawn(instance)
            } else {
                component.despawn()
            }
        }
    }

    onDespawn {
        // All pages are despawned whatever the current index is, so a hidden page is also covered.
        pages.forEach { it.despawn() }
    }
}
