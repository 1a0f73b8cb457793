package me.talrezo.bingo.stats

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Properties
import kotlin.time.Duration
import kotlinx.datetime.Clock
import me.talrezo.bingo.common.card.ScoreService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.Config
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.json
import me.talrezo.bingo.stats.sql.GamePlayer
import me.talrezo.bingo.stats.sql.StatsDatabase

/** Opens the stats database in the config folder, creating its schema or migrating it to the current version. */
fun openStatsDatabase(): StatsDatabase {
    val file = Config.configDir.resolve("bingo/stats.db")
    Files.createDirectories(file.parent)
    return StatsDatabase(JdbcSqliteDriver("jdbc:sqlite:$file", Properties(), StatsDatabase.Schema))
}

/** Writes the game's Game, GameTeam and GamePlayer rows to the stats database when it ends. */
class StatsController(events: ScopedEvents, private val state: BingoState, private val database: StatsDatabase) {
    init {
        events.onEnter(GameState.POSTGAME) { writeGame() }
    }

    private fun writeGame() {
        val now = Clock.System.now()
        val duration = state.ingameDuration() ?: Duration.ZERO
        val teams = state.registeredTeams
        val hasWinner = teams.any { it.isWinner }
        // Without a winner, the time limit or a lockout stalemate ends a game in a draw; any other end gives it up.
        val isForfeit = !hasWinner && state.options.timeLimit.let { it == null || duration < it } && !ScoreService.isStalemate(state)
        val options = json.encodeToString(BingoOptions.serializer(), state.options)
        val optionsHash = MessageDigest.getInstance("SHA-256").digest(options.toByteArray()).joinToString("") { "%02x".format(it) }
        database.transaction {
            database.gameQueries.insert(state.id, options, optionsHash, (state.startedAt ?: now).toString(), now.toString(),
                duration.inWholeMilliseconds, teams.sumOf { it.players.size }.toLong(), !hasWinner && !isForfeit, isForfeit)
            for (team in teams) {
                database.gameTeamQueries.insert(team.name, state.id, team.text().string, team.isWinner)
                // Teams capture the items, so each player counts their team's.
                team.players.forEach { database.gamePlayerQueries.upsert(GamePlayer(team.name, state.id, it.uuid, it.name, team.score.items.toLong())) }
            }
        }
    }
}
