/*
 * Holds a 5x5 bingo grid as 25 entries in row-major order. A team's score combines two counts: how
 * many entries it has achieved and how many full lines those achievements form, both judged by
 * each entry's hasAchieved. getTeamScore packs the two counts into a TeamScore. Item entries are
 * indexed once, on first access, while advancement entries are filtered again on every read.
 */
package me.talrezo.bingo.common.card

import kotlinx.serialization.Serializable
import me.talrezo.bingo.common.state.TeamScore
import net.minecraft.class_1792
import net.minecraft.class_7923

@Serializable
class BingoCard(
    val entries: List<BingoCardEntry>,
) {
    /**
     * Built lazily on first use; if two item entries resolve to the same key, associateBy keeps
     * the later one.
     */
    val itemIndex: Map<class_1792, BingoCardEntry.ItemEntry> by lazy {
        entries
            .filterIsInstance<BingoCardEntry.ItemEntry>()
            .associateBy { class_7923.field_41178.method_63535(it.identifierInstance) }
    }

    val advancementEntries: List<BingoCardEntry.AdvancementEntry>
        get() = entries.filterIsInstance<BingoCardEntry.AdvancementEntry>()

    init {
        // Kotlin assert runs only when JVM assertions are enabled.
        assert(entries.size == 25) { "BINGO card was created with less than 25 entries! (${entries.size})" }
    }

    /**
     * Retrieve an entry by its coordinates.
     *
     * For example: entry(1, 2) would return the entry at the second column and third row
     */
    fun entry(x: Int, y: Int): BingoCardEntry {
        assert(x in 0..4) { "x=$x is not within the required 0..4 range" }
        assert(y in 0..4) { "y=$y is not within the required 0..4 range" }
        // Row-major indexing: entry(1, 2) reads index 1 + 2 * 5 = 11.
        return entries[x + y * 5]
    }

    /**
     * Counts full columns, rows and diagonals on the card whose entries all match the predicate.
     */
    fun countLines(predicate: (BingoCardEntry) -> Boolean): Int {
        // A fully achieved card gives 12: five columns, five rows and two diagonals, with each
        // entry counted in every line it belongs to.
        var lines = 0

        // count columns
        for (col in 0..4) {
            val isLine = (0..4)
                .map { entry(col, it) }
                .all(predicate)

            if (isLine)
                lines++
        }

        // count rows
        for (row in 0..4) {
            val isLine = (0..4)
                .map { entry(it, row) }
                .all(predicate)

            if (isLine)
                lines++
        }

        // check diagonal 1
        val isD1 = (0..4)
            .map { entry(it, it) }
            .all(predicate)

        if (isD1)
            lines++

        // check diagonal 2
        val isD2 = (0..4)
            .map { entry(it, 4 - it) }
            .all(predicate)

        // The second diagonal pairs x with 4 - x, running from (0,4) to (4,0).
        if (isD2)
            lines++

        return lines
    }

    fun countLines(team: BingoTeam): Int {
        return countLines { it.hasAchieved(team) }
    }

    fun countItems(team: BingoTeam): Int {
        return entries.count { it.hasAchieved(team) }
    }

    fun getTeamScore(team: BingoTeam): TeamScore {
        // Items go first, then lines.
        return TeamScore(countItems(team), countLines(team))
    }

}
