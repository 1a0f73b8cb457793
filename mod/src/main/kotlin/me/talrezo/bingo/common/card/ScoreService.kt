package me.talrezo.bingo.common.card

import me.talrezo.bingo.common.state.BingoState

/** Who leads the game, and whether it can still be won. */
object ScoreService {
    /** The one team ahead by lines, then items; null on a tie. */
    fun getLeading(state: BingoState): BingoTeam? = state.registeredTeams.soleMaxBy { it.score.lines * 100 + it.score.items }

    fun getLeadingByLines(state: BingoState): BingoTeam? = state.registeredTeams.soleMaxBy { it.score.lines }

    fun getLeadingByItems(state: BingoState): BingoTeam? = state.registeredTeams.soleMaxBy { it.score.items }

    /**
     * In lockout mode, whether no team can reach the goal any more: a line is still open to a team
     * while each of its tiles is that team's or nobody's.
     */
    fun isStalemate(state: BingoState): Boolean {
        if (!state.options.isLockoutMode || state.registeredTeams.any { it.isWinner }) return false
        return state.registeredTeams.none { team ->
            state.card.countLines { it.hasAchieved(team) || it.hasNoneAchieved() } >= state.options.winCondition.numLines
        }
    }

    private fun List<BingoTeam>.soleMaxBy(selector: (BingoTeam) -> Int): BingoTeam? {
        val max = maxOfOrNull(selector) ?: return null
        return filter { selector(it) == max }.singleOrNull()
    }
}
