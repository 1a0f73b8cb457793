/*
 * Holds the serializable state of one bingo game: its phase, timing, options, per-team data and
 * card, and derives scores, winners and display text from them. updateScore computes a team's
 * score from the card and caches it on the team. getTeamScore and updateWinner read only that
 * cached value, so updateScore must run first. A winner keeps the instant it first met the win
 * condition, and formatWinners ranks teams by that instant.
 */
package me.talrezo.bingo.common.state

import java.util.UUID
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlin.random.Random
import kotlin.time.Duration
import me.talrezo.bingo.common.card.BingoCard
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.BingoTeamKey
import me.talrezo.bingo.common.commands.CoordsCommand
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.common.map.getMap
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.utils.formatString
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.server.MinecraftServer

/**
 * Each new state gets a random seed and id, one team per BingoTeamKey, and a card of 25 free
 * spaces.
 */
@Serializable
data class BingoState(
    var state: GameState = GameState.PREGAME,
    var startedAt: Instant? = null,
    var updatedAt: Instant? = null,
    var lobbySpawnPos: BlockPosition = BlockPosition(0, 0, 0),
    var timeOffline: Duration = Duration.ZERO,

    var options: BingoOptions = BingoOptions(),
    var seed: Long = Random.nextLong(),
    val teams: MutableMap<BingoTeamKey, BingoTeam> = BingoTeamKey.entries.associateWith { BingoTeam(it) }.toMutableMap(),
    var teamSpawnpoints: MutableMap<BingoTeamKey, BlockPosition> = mutableMapOf(),
    val teamChatCoordinates: MutableMap<BingoTeamKey, MutableList<CoordsCommand.CoordinatesEntry>> = mutableMapOf(),
    val teamMapIds: MutableMap<BingoTeamKey, Int> = mutableMapOf(),
    var previewMapId: Int? = null,
    var card: BingoCard = BingoCard(List(25) { BingoCardEntry.FreeSpace() }),
    /** The game's id: the api's game id and the stats database's. */
    val id: String = UUID.randomUUID().toString(),
) {
    /** The teams with players. */
    val registeredTeams: List<BingoTeam> get() = teams.values.filter { it.players.isNotEmpty() }

    /** The lobby's preview map of the card, taken from the server's maps on first use. */
    fun getPreviewMap(server: MinecraftServer) = getMap(BingoKoin.getScope(server)!!.get(), null)

    // This is the only method here that refreshes team.score.
    fun updateScore(team: BingoTeam): TeamScore {
        return card.getTeamScore(team)
            .also { team.score = it }
    }

    // Returns the cached score without reading the card, so it stays stale until updateScore runs
    // for this team.
    fun getTeamScore(team: BingoTeam): TeamScore {
        return team.score
    }

    /** Records the team as a winner; returns true only the first time it reaches the win condition. */
    fun updateWinner(team: BingoTeam): Boolean {
        val score = getTeamScore(team)
        // For example, with numLines of 2, a team with 2 or more completed lines qualifies.
        val isWinner = score.lines >= options.winCondition.numLines
        // The null check keeps the first win instant; later calls for an existing winner return
        // false and change nothing.
        return if (isWinner && team.winner == null) {
            team.winner = TeamWinner(Clock.System.now())
            true
        } else false
    }

    fun getWinner(team: BingoTeam): TeamWinner? {
        return team.winner
    }

    fun isWinner(team: BingoTeam): Boolean {
        return getWinner(team) != null
    }

    fun ingameDuration(): Duration? {
        if (startedAt == null) return null

        // Wall-clock time since start minus time spent offline: started 60 minutes ago with 10
        // minutes of timeOffline gives 50 minutes.
        val duration = Clock.System.now() - startedAt!!
        return duration - timeOffline
    }

    fun formatTimeRemaining(): class_2561 {
        // With no limit the text is "(No Time Limit)". With a limit but no start time it shows the
        // full limit. Otherwise it shows the remaining time or the game-over text.
        return options.timeLimit?.let { timeLimit ->
            ingameDuration()?.let { duration ->
                val remainingTime = timeLimit - duration

                // This return exits formatTimeRemaining directly. In the last 30 seconds the
                // second style alternates with the parity of the seconds: 28 left uses field_1061,
                // 27 left uses field_1068.
                return if (timeLimit > duration && state != GameState.POSTGAME) {
                    class_2561.method_43470(remainingTime.formatString()).method_27695(
                        class_124.field_1067,
                        if (remainingTime.inWholeSeconds <= 30 && remainingTime.inWholeSeconds % 2 == 0L) class_124.field_1061
                        else class_124.field_1068
                    )
                } else {
                    // Reached once the limit is used up, or in POSTGAME even if time remains.
                    class_2561.method_43470("(Game Over)").method_27692(class_124.field_1067)
                }
            } ?: class_2561.method_43470(timeLimit.formatString())
        } ?: class_2561.method_43470("(No Time Limit)").method_27692(class_124.field_1067)
    }

    fun formatWinners(): List<class_2561> {
        return buildList {
            // The earliest win is placed "1.". Wins 9 and 12 minutes after start put the 9-minute
            // team first. The shown time is measured from startedAt and does not subtract
            // timeOffline.
            teams.values.mapNotNull { team -> team.winner?.let { team to it } }.sortedBy { (_, win) -> win.instant }
                .forEachIndexed { placement, (team, win) ->
                    add(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("${placement + 1}. ").method_27692(class_124.field_1080))
                        .method_10852(team.text())
                        .method_27693(" - ${(win.instant - (startedAt ?: Clock.System.now())).formatString()}")
                    )
                }
            // Teams with players but no win are listed as DNF. Teams without players are left out.
            registeredTeams.filter { !it.isWinner }.forEach { team ->
                add(class_2561.method_43473()
                    .method_10852(class_2561.method_43470("DNF - ").method_27692(class_124.field_1080))
                    .method_10852(team.text())
                )
            }
        }
    }
}
