package me.talrezo.bingo.common.card

import kotlin.random.Random
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.TierLabel
import me.talrezo.bingo.common.config.TierListService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.class_1799
import net.minecraft.class_7923

/** Makes the game's card from the options' tier list and item distribution. */
class CardService(
    private val state: BingoState,
    private val options: BingoOptions,
    private val itemStackFactory: IItemStackFactory,
) {
    init {
        fillItems(state.card.entries)
    }

    /** A new card from the state's seed: the same seed and options give the same card. */
    fun generateCard() {
        state.card = createCard(Random(state.seed))
    }

    /** A new card from a random draw; the seed and the options stay as they are. */
    fun shuffleCard() {
        state.card = createCard(Random.Default)
    }

    private fun createCard(random: Random): BingoCard {
        val tierList = TierListService.getTierLists(listOf(options.tierList))
        val tiers = listOf(tierList.s, tierList.a, tierList.b, tierList.c, tierList.d)
        val excluding = if (!options.excludeSpawnKitItemsFromCards) emptySet() else buildSet {
            if (options.isPlayerKit) options.playerKitItems.forEach { add(it.id) }
            if (options.isTeamKit) options.teamKitItems.forEach { add(it.id) }
        }
        val entries = tierList.pick(options.itemDistribution, excluding, random)
            .map { id -> BingoCardEntry.ItemEntry(id, TierLabel.entries[tiers.indexOfFirst { id in it }]) }
        // Fewer items than 25 leave free spaces.
        val card = BingoCard((entries + List(25 - entries.size) { BingoCardEntry.FreeSpace() }).shuffled(random))
        fillItems(card.entries)
        return card
    }

    /** Gives the item entries the stack they show and match. */
    private fun fillItems(entries: List<BingoCardEntry>) {
        for (entry in entries) when (entry) {
            is BingoCardEntry.ItemEntry -> entry.visualItem =
                itemStackFactory.forStack(class_1799(class_7923.field_41178.method_63535(entry.identifierInstance), 1))
            is BingoCardEntry.MultiEntry -> fillItems(entry.innerEntries)
            else -> {}
        }
    }
}
