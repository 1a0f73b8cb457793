package me.talrezo.bingo.common.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import me.talrezo.bingo.common.spawn.SpawnItem
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties

/**
 * The options of one game. Fields absent from decoded JSON take the defaults below, and
 * spawnDistance is also read from the alternative key "spreadPlayersDistance".
 */
@Serializable
data class BingoOptions(
    var winCondition: WinCondition = WinCondition.THREE_LINES,
    var timeLimit: Duration? = 60.minutes,
    /** The number of items to pick from each tier */
    var itemDistribution: List<Int> = listOf(2, 6, 9, 6, 2),

    var tierList: String = "overworld",
    var isLockoutMode: Boolean = false,
    var isInventoryMode: Boolean = false,
    var isRankedMode: Boolean = false,
    var isElytra: Boolean = false,
    var isNightVision: Boolean = false,
    var isUnlockRecipes: Boolean = true,
    var isPvpEnabled: Boolean = true,
    var isKeepInventory: Boolean = false,

    /** The ID of the dimension where players should spawn (defaults to "minecraft:overworld") */
    var dimension: String = "minecraft:overworld",
    /** The distance (in blocks) used to spread players apart when generating spawn points */
    @JsonNames("spreadPlayersDistance")
    var spawnDistance: Int = 100,

    var showPreviewCard: Boolean = true,
    var showRemainingTime: Boolean = true,
    var showCompletedItems: Boolean = true,
    var showCompletedLines: Boolean = true,
    var showLeadingTeam: Boolean = true,
    var drawOtherTeamCompletions: Boolean = false,
    var preventScoringSpawnKitItems: Boolean = false,
    var excludeSpawnKitItemsFromCards: Boolean = true,

    var refillPlayerKitOnRespawn: Boolean = true,
    var isPlayerKit: Boolean = false,
    var playerKitItems: List<SpawnItem> = listOf(
        SpawnItem("minecraft:iron_chestplate"), // iron chestplate only
        SpawnItem("minecraft:iron_pickaxe"),
        SpawnItem("minecraft:iron_axe"),
        SpawnItem("minecraft:shield"),
        SpawnItem("minecraft:torch", count = 64), // 64 torches

        // excluded items:
        // - shovel/hoe/weapon
        // - helmet/leggings/boots
    ),

    var isTeamKit: Boolean = false,
    var teamKitItems: List<SpawnItem> = listOf(
        SpawnItem("minecraft:iron_ingot", count = 64),
        SpawnItem("minecraft:oak_log", count = 64),
        SpawnItem("minecraft:torch", count = 64),
    ),
) {
    // The picks from all tiers together must not exceed 25. The default 2+6+9+6+2 makes exactly
    // 25, and an empty list sums to 0, which passes.
    fun isValid(): Boolean = itemDistribution.sum() <= 25

    /** Takes every option of [other] (MenuPage's reset to the defaults). */
    fun copyFrom(other: BingoOptions) {
        BingoOptions::class.memberProperties.filterIsInstance<KMutableProperty1<BingoOptions, Any?>>()
            .forEach { it.set(this, it.get(other)) }
    }

    // Enabled modes are joined in this order, e.g. lockout plus ranked gives "Lockout, Ranked".
    // With none enabled it gives "Standard".
    fun formatGameMode() = buildList {
        if (isLockoutMode) add("Lockout")
        if (isInventoryMode) add("Inventory")
        if (isRankedMode) add("Ranked")
    }.joinToString(", ").ifEmpty { "Standard" }

    // Lists only the enabled flags, e.g. the defaults give "PvP". With none enabled it gives
    // "None".
    fun formatFeatures() = buildList {
        if (isElytra) add("Elytra")
        if (isKeepInventory) add("KeepInv")
        if (isPvpEnabled) add("PvP")
    }.joinToString(", ").ifEmpty { "None" }
}
