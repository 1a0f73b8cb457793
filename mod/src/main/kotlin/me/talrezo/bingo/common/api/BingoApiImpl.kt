package me.talrezo.bingo.common.api

import java.io.Closeable
import java.time.Duration
import java.util.UUID
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.toJavaDuration
import me.talrezo.bingo.api.BingoApi
import me.talrezo.bingo.api.IBingoApi
import me.talrezo.bingo.api.data.BingoGameStatus
import me.talrezo.bingo.api.data.IBingoGame
import me.talrezo.bingo.api.data.IBingoPlayerStats
import me.talrezo.bingo.api.data.IBingoTeams
import me.talrezo.bingo.api.internal.ExtensionManager
import me.talrezo.bingo.api.state.GameAction
import me.talrezo.bingo.api.state.GameStateChangedEvent
import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.stats.sql.StatsDatabase
import org.slf4j.Logger
import me.talrezo.bingo.api.state.GameState as ApiGameState

/**
 * The mod's [IBingoApi] over one game, built in the game scope: it hands itself to [BingoApi] and
 * passes each state change to the [ExtensionManager.gameStateListeners] of the state entered.
 * [close], when the scope closes, takes it back.
 */
class BingoApiImpl(
    private val bingoState: BingoState,
    events: ScopedEvents,
    private val gameService: GameService,
    private val database: StatsDatabase,
    private val logger: Logger,
) : IBingoApi, Closeable {
    init {
        for (entered in GameState.entries) events.onEnter(entered) { prevState ->
            ExtensionManager.gameStateListeners[entered.api]?.invoke(GameStateChangedEvent(prevState.api, entered.api))
        }
        BingoApi.set(this)
    }

    override val game: IBingoGame = object : IBingoGame {
        override val id: UUID get() = UUID.fromString(bingoState.id)
        override val status: BingoGameStatus get() = state.status
        override var state: ApiGameState
            get() = bingoState.state.api
            set(value) = gameService.changeState(GameState.entries.first { it.api == value })

        /**
         * GameService.start runs START's steps up to the countdown, which then leads to PLAYING by
         * itself; start and end do nothing outside the state they begin in.
         */
        override fun changeState(action: GameAction) {
            if (action.getNext(state).status == BingoGameStatus.POSTGAME) gameService.end(null)
            else gameService.start({ logger.warn(it) })
        }

        override val time: Duration?
            get() = bingoState.ingameDuration()?.takeIf { bingoState.state == GameState.PLAYING }?.toJavaDuration()

        override val timeRemaining: Duration?
            get() = bingoState.options.timeLimit?.let { (it - (bingoState.ingameDuration() ?: ZERO)).coerceAtLeast(ZERO).toJavaDuration() }
    }

    override val teams: IBingoTeams = object : IBingoTeams {
        override val ids: List<String> get() = bingoState.registeredTeams.map { it.name }

        override fun getPlayers(id: String) = team(id)?.players?.map { UUID.fromString(it.uuid) }.orEmpty()

        override fun isWinner(id: String) = team(id)?.isWinner == true

        private fun team(id: String) = bingoState.registeredTeams.find { it.name == id }
    }

    /** Reads the player's games and favourite team from the stats database. */
    override fun getPlayerStats(id: UUID): IBingoPlayerStats {
        val favorite = database.gamePlayerQueries.findFavoriteTeam(id.toString()).executeAsOneOrNull()
        return PlayerStats(favorite?.total ?: 0, favorite?.id)
    }

    override fun close() = BingoApi.set(null)

    private data class PlayerStats(override val gamesPlayed: Long, override val favoriteTeam: String?) : IBingoPlayerStats

    /** The api's state for each state of the built game. */
    private val GameState.api: ApiGameState
        get() = when (this) {
            GameState.PREGAME -> ApiGameState.PREGAME
            GameState.COUNTDOWN -> ApiGameState.COUNTDOWN
            GameState.PLAYING -> ApiGameState.PLAYING
            GameState.POSTGAME -> ApiGameState.POSTGAME
        }
}
