/*
 * Drives the public BingoApi over a real game scope. The first test starts a game through the API,
 * records listener events through ExtensionManager, ends the game and reads teams and stats back.
 * The second test writes a stats database file at schema version 1 and then opens it through
 * openStatsDatabase twice. stop() ends the Koin context that startGameScope starts, so the next
 * test can start a new one.
 */
package me.talrezo.bingo.common.api

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.datetime.Clock
import me.talrezo.bingo.api.BingoApi
import me.talrezo.bingo.api.data.BingoGameStatus
import me.talrezo.bingo.api.event.EventListener
import me.talrezo.bingo.api.internal.ExtensionManager
import me.talrezo.bingo.api.state.GameAction
import me.talrezo.bingo.api.state.GameState
import me.talrezo.bingo.api.state.GameStateChangedEvent
import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.startGameScope
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.TeamWinner
import me.talrezo.bingo.stats.StatsController
import me.talrezo.bingo.stats.openStatsDatabase
import me.talrezo.bingo.stats.sql.GamePlayer
import me.talrezo.bingo.stats.sql.StatsDatabase
import me.talrezo.bingo.stats.sql.queries.FindFavoriteTeam
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.server.MinecraftServer
import org.koin.core.context.stopKoin

class BingoApiImplTest {
    /**
     * The loader's config directory is set before any test runs; the second test puts its database
     * at bingo/stats.db under this directory and expects openStatsDatabase to open that file.
     */
    private val configDir = Files.createTempDirectory("bingo-config").also { FabricLoader.getInstance().configDir = it }
    private val server = MinecraftServer(Files.createTempDirectory("bingo"), 1L, LOBBY_WORLD_ID)

    @AfterTest
    fun stop() = stopKoin()

    @Test
    fun `the api runs a game, tells the listeners of a state and reports the teams and the stats written at its end`() {
        // The two get calls only create the instances, so that the later BingoApi calls and the
        // stats check find them already in the scope.
        val scope = startGameScope(server).apply { get<BingoApiImpl>(); get<StatsController>() }
        // Destructuring takes the first two teams in the map's order; the ids assertion further
        // down expects them to be red, then orange.
        val (red, orange) = scope.get<BingoState>().teams.values.toList()
        val alice = server.join("alice")
        val bob = server.join("bob")
        scope.get<TeamService>().joinTeam(alice, orange)
        scope.get<TeamService>().joinTeam(bob, red)
        // alice played two earlier games in the red team
        listOf("a", "b").forEach { scope.get<StatsDatabase>().gamePlayerQueries.upsert(GamePlayer("red", it, alice.method_5845(), "alice", 0)) }
        val entered = mutableListOf<GameStateChangedEvent>()
        // getOrPut shares one EventListener per state in the global ExtensionManager map. The
        // handle is closed after the countdown so that this listener does not stay registered for
        // later tests.
        val handle = ExtensionManager.gameStateListeners.getOrPut(GameState.PLAYING) { EventListener() }.register { entered += it }

        BingoApi.game.changeState(GameAction.START)
        assertEquals(GameState.COUNTDOWN, BingoApi.game.state)
        // The 100 game ticks carry COUNTDOWN through to PLAYING, and the listener must fire
        // exactly once during them.
        repeat(100) { scope.get<ScopedEvents>().onGameTick(Unit) }
        handle.close()
        assertEquals(listOf(GameState.COUNTDOWN to GameState.PLAYING), entered.map { it.previousState to it.state })

        // Marking orange as the winner before END makes isWinner true for orange and false for
        // red.
        orange.winner = TeamWinner(Clock.System.now())
        BingoApi.game.changeState(GameAction.END)
        assertEquals(BingoGameStatus.POSTGAME, BingoApi.game.status)
        assertEquals(listOf("red", "orange"), BingoApi.teams.ids)
        assertEquals(listOf(alice.method_5667()), BingoApi.teams.getPlayers("orange"))
        assertTrue(BingoApi.teams.isWinner("orange"))
        assertFalse(BingoApi.teams.isWinner("red"))
        // The two seeded red rows plus the game just ended give 3 games played; red has two of
        // those games against orange's one, so red is the favourite team.
        assertEquals(3L to "red", BingoApi.getPlayerStats(alice.method_5667()).let { it.gamesPlayed to it.favoriteTeam })

        // Closing the scope detaches the API, so reading BingoApi.game afterwards throws
        // IllegalStateException.
        scope.close()
        assertFailsWith<IllegalStateException> { BingoApi.game }
    }

    @Test
    fun `a stats database at schema version 1 migrates to 2`() {
        val file = configDir.resolve("bingo/stats.db")
        Files.createDirectories(file.parent)
        JdbcSqliteDriver("jdbc:sqlite:$file").use { it.execute(null, "PRAGMA user_version = 1", 0) }

        openStatsDatabase().gamePlayerQueries.upsert(GamePlayer("red", "a", "p", "p", 3))
        // opened again at version 2, the tables are not created anew
        assertEquals(FindFavoriteTeam("red", 1, 1), openStatsDatabase().gamePlayerQueries.findFavoriteTeam("p").executeAsOne())
    }
}
