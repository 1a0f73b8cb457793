/*
 * Serializable record of one team's final placing, holding an index, team key, score and nullable
 * duration.
 */
package me.talrezo.bingo.common.game

import kotlinx.serialization.Serializable
import kotlin.time.Duration
import me.talrezo.bingo.common.card.BingoTeamKey
import me.talrezo.bingo.common.state.TeamScore

@Serializable
data class GameOverScoreRanking(
    val index: Int,
    val key: BingoTeamKey,
    val score: TeamScore,
    val duration: Duration?,
)
