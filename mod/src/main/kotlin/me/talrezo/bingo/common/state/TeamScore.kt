/*
 * Serializable team tally of items and lines; ZERO is the all-zero score.
 */
package me.talrezo.bingo.common.state

import kotlinx.serialization.Serializable

@Serializable
data class TeamScore(
    val items: Int,
    val lines: Int,
) {
    companion object {
        val ZERO = TeamScore(0, 0)
    }
}
