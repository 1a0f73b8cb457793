package me.talrezo.bingo.common.menu

import me.talrezo.bingo.common.BingoGame
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.state.BingoContext
import me.talrezo.bingo.common.utils.sendWarningMessage
import net.minecraft.class_243

fun MenuComponent.registerMenuPage(position: class_243, ctx: BingoContext) {
    // 0 = main settings page
    // 1 = spawn settings page
    // 2 = card settings page
    var page = 0

    // Item distribution property ref, created on the menu component itself rather than inside a page
    val itemDistributionProp = ctx.config::itemDistribution.propertyRef()

    // Each page places its widgets relative to position. With three pages the page buttons below
    // sit at x = -1.4, 0 and 1.4, 0.5 above.
    val pages = listOf(
        // General settings: GameMode, Features, WinCondition, TimeLimit, Teams
        component {
            // Position the game mode menu to the left
            registerGameModes(position.method_1031(-3.5, 0.0, 0.0), ctx.config)
            registerFeatures(position.method_1031(-1.5, 0.0, 0.0), ctx.config)

            registerEnumMenu("Win Condition",
                position.method_1031(0.6, 0.0, 0.0),
                ctx.config::winCondition.propertyRef())

            // Add a countdown timer for the time limit
            registerTimer(position.method_1031(2.3, 0.0, 0.0), ctx.config::timeLimit.propertyRef(),
                title = "Time Limit")

            // Add buttons for registering players into teams
            registerTeams(position.method_1031(3.6, 0.0, 0.0), title = "Teams")
        },
        // Spawn/start settings: SpawnDimension, SpawnKit, TierLists, ItemDistribution
        component {
            registerDimensionMenu(ctx.server, position.method_1031(-3.5, 0.0, 0.0), ctx.config::spawnDimension.propertyRef())
            registerSpawnKit(position.method_1031(-1.5, 0.0, 0.0), ctx.config)
            registerTierLists(position.method_1031(0.6, 0.0, 0.0), ctx.config)
            registerItemDistribution(position.method_1031(3.0, 0.0, 0.0), itemDistributionProp)
        },
        // Card settings: ScoreInfo, CardInfo, Spawn Distance
        component {
            registerScoreInfo(position.method_1031(-3.0, 0.0, 0.0), ctx.config)
            registerCardInfo(position.method_1031(0.0, 0.0, 0.0), ctx.config)
            registerSpawnDistance(position.method_1031(3.0, 0.0, 0.0), ctx.config::spawnDistance.propertyRef())
        },
    )

    // One button per page, centered above the menu
    pages.forEachIndexed { i, _ ->
        registerButton(
            position.method_1031(-((pages.size - 1) * .7) + (i * .7 * 2), .5, 0.0),
            "Page ${i + 1}",
            computedProperty { page == i },
        ) {
            page = i
            // Setting page alone changes nothing in the world. The onUpdate handler below does the
            // spawning and despawning.
            markDirty()
        }
    }

    /**
     * Button to start the game.
     */
    registerButton(
        position.method_1031(5.0, -.5, 0.0),
        "START",
        computedProperty { ctx.config.isValid() },
    ) { player ->
        if (!ctx.config.isValid()) {
            player.sendWarningMessage("Item distribution must add up to 25!")
            return@registerButton
        }

        // With no players online, all() returns true, so the check passes.
        val playersWithTeams = ctx.server.method_3760().method_14571().all { BingoTeam.fromPlayer(it) != null }
        // Sneaking while clicking skips the team check, as the warning message tells the player.
        if (!playersWithTeams && !player.method_5715()) {
            player.sendWarningMessage("Some players have not picked a team! Run '/bingo shuffleteams' or sneak+click to ignore.")
            return@registerButton
        }

        BingoGame.start(ctx)
    }

    // Tick and Spawn/Despawn events
    onTick { pages.forEachIndexed { i, component -> if (page == i) component.tick(it) } }
    // Only the current page stays spawned. Every other page is despawned on each update.
    onUpdate { pages.forEachIndexed { i, component -> if (page == i) component.spawn(it) else component.despawn() } }
    // Despawn every page, not just the current one, since any of them may have been spawned
    // earlier.
    onDespawn { pages.forEach { it.despawn() } }
}
