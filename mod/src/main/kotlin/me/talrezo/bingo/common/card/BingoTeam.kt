package me.talrezo.bingo.common.card

import kotlinx.serialization.Serializable
import me.talrezo.bingo.common.state.TeamScore
import me.talrezo.bingo.common.state.TeamWinner
import me.talrezo.bingo.platform.IPlayerHandle
import net.minecraft.class_2248
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5250
import net.minecraft.class_7923

/** A team of the game: its players, its score and, once it reaches the goal, when it won. */
@Serializable
class BingoTeam(val key: BingoTeamKey) {
    val players: MutableSet<BingoPlayerProfile> = mutableSetOf()
    var score: TeamScore = TeamScore.ZERO
    var winner: TeamWinner? = null

    val isWinner: Boolean get() = winner != null
    val formatting get() = key.formatting
    val name: String get() = key.name.lowercase()

    fun text(): class_5250 = class_2561.method_43470(name.split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) } + " Team").method_27692(formatting)

    fun includesPlayer(player: IPlayerHandle) = players.any { it.uuid == player.uuid.toString() }

    companion object {
        /** The carpet block that marks each team's join spot in the lobby. */
        val TEAM_BLOCKS: Map<class_2248, BingoTeamKey> = BingoTeamKey.entries.associateBy { key ->
            class_7923.field_41175.method_63535(class_2960("minecraft", key.name.lowercase() + "_carpet"))
        }
    }
}
