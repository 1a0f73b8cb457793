package me.talrezo.bingo.common.config

import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TierListConfig(
    @SerialName("S") val s: Set<String>,
    @SerialName("A") val a: Set<String>,
    @SerialName("B") val b: Set<String>,
    @SerialName("C") val c: Set<String>,
    @SerialName("D") val d: Set<String>,
    val groups: List<Set<String>>,
) {
    companion object {
        /**
         * Identity for combine, used as the fold start.
         */
        val EMPTY = TierListConfig(emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptyList())
    }

    /** Combines the current [TierListConfig] (first) with another [TierListConfig] (second) */
    infix fun combine(other: TierListConfig) = TierListConfig(
        s = s + other.s,
        a = a + other.a,
        b = b + other.b,
        c = c + other.c,
        d = d + other.d,
        groups = groups + other.groups,
    )

    /** Picks items from each tier according to the number at corresponding [distribution] index */
    fun pick(distribution: List<Int>, excludingItems: Set<String>, random: Random = Random.Default): List<String> {
        // Copied so the caller's set is left unchanged while picks and their groups are added to
        // it.
        val excluding = excludingItems.toMutableSet()

        val ret = mutableListOf<String>()

        // for each tier, randomly pick ${distribution} items that are not in ${excluding}
        listOf(s, a, b, c, d)
            .forEachIndexed { i, items ->
                val count = distribution.getOrNull(i) ?: 0

                // The sequence is lazy, so each item is checked against exclusions added by
                // earlier picks in this tier. A tier with too few eligible items gives fewer than
                // count, and a negative count makes take throw.
                items.shuffled(random)
                    .asSequence()
                    .filter { it !in excluding }
                    .take(count)
                    .forEach { item ->
                        // add the item to the list
                        ret += item

                        // exclude the item from future picks
                        excluding += item

                        // exclude duplicates
                        groups
                            .filter { item in it }
                            .forEach { group -> excluding += group }
                    }
            }

        // May be shorter than the sum of distribution; indexes past five are ignored.
        return ret
    }
}
