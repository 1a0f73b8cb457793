/*
 * Models one bingo square as a sealed, serializable type that tracks the teams which cleared it in
 * a set. ItemEntry resolves its visual item from a stored identifier and matches stacks against
 * it, while FreeSpace counts as achieved for every team.
 */
package me.talrezo.bingo.common.card

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_7923

@Serializable
sealed class BingoCardEntry {
    /**
     * The teams who have cleared this square.
     */
    val teams = hashSetOf<BingoTeam>()

    open fun hasAchieved(team: BingoTeam): Boolean =
        teams.contains(team)

    /**
     * Returns whether the set changed, so re-adding a present team or removing an absent one gives
     * false.
     */
    open fun setAchieved(team: BingoTeam, value: Boolean): Boolean =
        if (value) teams.add(team) else teams.remove(team)

    fun hasAnyAchieved() = teams.isNotEmpty()
    fun hasNoneAchieved() = teams.isEmpty()

    abstract val visualItem: class_1792?
    open fun formatName(): class_2561? = visualItem?.method_7848()

    @Serializable
    data class ItemEntry(val identifier: String) : BingoCardEntry() {
        // Transient, so only the identifier is serialized and the lookup reruns on each
        // construction.
        @Transient
        override val visualItem: class_1792 = class_7923.field_41178.method_10223(class_2960(identifier))

        // Stacks tagged with "bingo_ignore" never count towards the square
        fun canSatisfy(stack: class_1799): Boolean {
            return stack.method_7909() == item() && stack.method_7969()?.method_10577("bingo_ignore") != true
        }

        fun item(): class_1792 = visualItem
    }

    @Serializable
    data object FreeSpace : BingoCardEntry() {
        override fun hasAchieved(team: BingoTeam): Boolean = true
        /**
         * Always reports no change, so the free space cannot be toggled.
         */
        override fun setAchieved(team: BingoTeam, value: Boolean): Boolean = false

        @Transient
        override val visualItem: class_1792? = null
        override fun formatName(): class_2561? = class_2561.method_43470("Free Space")

        init {
            // Filling the set keeps hasAnyAchieved consistent with the overridden hasAchieved.
            teams.addAll(BingoTeam.entries)
        }
    }
}
