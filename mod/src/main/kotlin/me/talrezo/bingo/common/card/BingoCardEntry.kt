/*
 * Models one cell of a bingo card as a sealed, serializable hierarchy that keeps per-team achieved
 * and seen state in sets of team keys. Subtypes supply the template item, tier and optional name
 * and lore, and the base class turns them into a display copy. Each change to achieved or seen
 * state stamps a per-team time plus a shared latest-change time, which isFlashing compares against
 * a duration. Those times are transient, so they start fresh after loading.
 */
package me.talrezo.bingo.common.card

import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import me.talrezo.bingo.platform.item.IItemStack
import me.talrezo.bingo.common.config.TierLabel
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_2960

@Serializable
sealed class BingoCardEntry {
    open val teams: HashSet<BingoTeamKey> = hashSetOf()
    private val teamsSeen: HashSet<BingoTeamKey> = hashSetOf()
    /**
     * Not serialized, so after loading, each entry's first time lookup records the moment of that
     * lookup.
     */
    @Transient
    private val updatedAtMap: MutableMap<BingoTeamKey?, Instant> = mutableMapOf()

    abstract val visualItem: IItemStack?
    abstract val tier: TierLabel?

    /** Substitute for the item display name **/
    open fun formatName(): class_2561? = null

    /** Substitute for item lore **/
    open fun formatLore(): List<class_2561>? = null

    /**
     * Works on a copy so the shared template stack keeps no name or lore. The tier, if set, adds a
     * last lore line of its text plus "-tier", coloured with its formatting. Empty lore is passed
     * as null.
     */
    fun visualItem(): IItemStack? = visualItem?.copy()?.apply {
        val name = formatName()
        val lore = formatLore().orEmpty()
            .plus(tier?.let { listOf(
                class_2561.method_43470("$it-tier").method_27692(it.formatting)
            ) } ?: listOf())
        setDisplay(name, lore.takeIf { it.isNotEmpty() })

        setHideFlags(255)
    }

    open fun canSatisfy(stack: IItemStack): Boolean {
        return false
    }

    open fun hasAchieved(team: BingoTeam): Boolean {
        return teams.contains(team.key)
    }

    open fun setAchieved(team: BingoTeam, value: Boolean): Boolean {
        // HashSet add and remove report whether the set changed, so repeating the current value
        // leaves the timestamp alone and returns false.
        val changed = if (value) teams.add(team.key) else teams.remove(team.key)
        if (changed) markDirty(team)
        return changed
    }

    open fun hasAnyAchieved(): Boolean {
        return teams.isNotEmpty()
    }

    fun hasNoneAchieved(): Boolean {
        return !hasAnyAchieved()
    }

    open fun hasSeen(team: BingoTeam): Boolean {
        return teamsSeen.contains(team.key)
    }

    open fun markSeen(team: BingoTeam) {
        if (teamsSeen.add(team.key)) {
            markDirty(team)
        }
    }

    open fun updatedAt(team: BingoTeam?): Instant {
        // getOrPut stores the current time on the first query, so an entry never marked dirty
        // reports when it was first asked. A null team reads the latest change of any team.
        return updatedAtMap.getOrPut(team?.key) { Clock.System.now() }
    }

    open fun markDirty(team: BingoTeam) {
        val now = Clock.System.now()
        updatedAtMap[team.key] = now
        updatedAtMap[null] = now // the null key tracks the latest change of any team
    }

    /**
     * For example, a team that achieved this entry 2 seconds ago with a 3-second duration is
     * flashing. An entry the team has not achieved never flashes.
     */
    open fun isFlashing(team: BingoTeam?, duration: Duration): Boolean {
        return (team != null && hasAchieved(team))
            && (Clock.System.now() - updatedAt(team)) < duration
    }

    @Serializable
    data class AdvancementEntry(
        val identifier: String,
        override val tier: TierLabel,
    ) : BingoCardEntry() {
        @Transient
        val identifierInstance = try { class_2960(identifier) } catch (t: Throwable) {
            throw IllegalArgumentException("Could not parse identifier '$identifier'")
        }

        @Transient
        override var visualItem: IItemStack? = null

        @Transient
        var name: class_2561? = null
        override fun formatName() = name

        @Transient
        var description: List<class_2561>? = null
        override fun formatLore() = description
    }

    @Serializable
    data class ItemEntry(
        val identifier: String,
        override val tier: TierLabel,
    ) : BingoCardEntry() {
        @Transient
        val identifierInstance = try { class_2960(identifier) } catch (t: Throwable) {
            throw IllegalArgumentException("Could not parse identifier '$identifier'")
        }

        @Transient
        override var visualItem: IItemStack? = null

        override fun canSatisfy(stack: IItemStack): Boolean {
            // Matches by item type only, so any stack of that item counts unless it carries the
            // bingo_ignore custom tag.
            return stack.item == item()?.item && !stack.hasCustomTag("bingo_ignore")
        }

        fun item(): IItemStack? = visualItem
    }

    @Serializable
    data class MultiEntry(
        val innerEntries: List<BingoCardEntry>,
        override val tier: TierLabel,
    ) : BingoCardEntry() {
        /**
         * Shows the first inner entry's item and is null when there are none. The lore lists each
         * inner item's display name.
         */
        override val visualItem: IItemStack?
            get() = innerEntries.firstOrNull()?.visualItem

        override fun formatName(): class_2561 = class_2561.method_43470("One of:").method_27692(class_124.field_1080)
        override fun formatLore(): List<class_2561> = innerEntries.mapNotNull { it.visualItem?.displayName }

        override fun canSatisfy(stack: IItemStack): Boolean {
            // Satisfied if any inner entry accepts the stack.
            return innerEntries.any { it.canSatisfy(stack) }
        }
    }

    @Serializable
    class FreeSpace : BingoCardEntry() {
        @Transient
        override var visualItem: IItemStack? = null
            private set
        @Transient
        override var tier: TierLabel? = null
            private set

        /**
         * Counts as achieved for every team, refuses changes and never flashes.
         */
        override fun hasAnyAchieved() = true
        override fun hasAchieved(team: BingoTeam) = true

        override fun setAchieved(team: BingoTeam, value: Boolean) = false
        override fun isFlashing(team: BingoTeam?, duration: Duration) = false
        override fun formatName(): class_2561 = class_2561.method_43470("Free Space")
    }
}
