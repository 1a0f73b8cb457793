/*
 * Runs chat commands as real players through the server's dispatcher and checks the chat lines
 * each player received and the game state the commands change. The companion object constructs
 * every command once, when the test class loads. Each test then builds its own game with game(),
 * which puts alice on the first team and bob on the second, and can start the game and tick it
 * through the countdown. Permissions come from setOp at level 2 or 4. stop() ends the Koin context
 * after each test so the next game() can start it again.
 */
package me.talrezo.bingo.common.commands

import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.datetime.Clock
import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.autorestart.RestartCommand
import me.talrezo.bingo.common.autorestart.RestartTimerState
import me.talrezo.bingo.common.card.BingoPlayerProfile
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.startGameScope
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.config.WinCondition
import me.talrezo.bingo.impl.CommandManagerImpl
import me.talrezo.bingo.impl.ScoreboardManager
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope
import org.slf4j.LoggerFactory

class CommandsTest {
    /**
     * Each test instance gets a new server in a fresh temporary directory, so joined players and
     * operator levels never carry over between tests.
     */
    private val server = MinecraftServer(Files.createTempDirectory("bingo"), 1L, LOBBY_WORLD_ID)

    init {
        FabricLoader.getInstance().configDir = Files.createTempDirectory("bingo-config")
    }

    @AfterTest
    fun stop() = stopKoin()

    /**
     * Executes command on behalf of this player through the player's server. The replies land in
     * the player's received list, which the tests read with last().
     */
    private fun class_3222.run(command: String) = method_5682()!!.method_3734().method_44252(method_5671(method_51469()), command)

    /** A game with alice on red and bob on orange, started when [playing]. */
    private fun game(playing: Boolean): Triple<Scope, class_3222, class_3222> {
        val scope = startGameScope(server)
        val alice = server.join("alice")
        val bob = server.join("bob")
        val teams = scope.get<BingoState>().teams.values.toList()
        scope.get<TeamService>().joinTeam(alice, teams[0])
        scope.get<TeamService>().joinTeam(bob, teams[1])
        // start alone leaves the game in COUNTDOWN; the 100 ticks bring it to PLAYING, as the API
        // test also checks.
        if (playing) {
            scope.get<GameService>().start({})
            repeat(100) { scope.get<ScopedEvents>().onGameTick(Unit) }
        }
        return Triple(scope, alice, bob)
    }

    @Test
    fun `bingoprefs stores a player's setting and needs a game`() {
        // This server has no game scope: it is built without the lobby world id and never passed
        // to startGameScope, so carol gets "Unknown command" for /bingoprefs.
        val lonely = MinecraftServer(Files.createTempDirectory("bingo"), 1L).apply { start() }
        val carol = lonely.join("carol")
        carol.run("/bingoprefs scoreMessages false")
        assertTrue(carol.received.last().contains("Unknown command"))

        val (_, alice) = game(playing = false)
        alice.run("/bingoprefs scoreMessages false")
        assertEquals("chat: ℹ  Score Messages: false", alice.received.last())
        // A new ConfigService reads the setting back under alice's id, which shows the command
        // stored it beyond the running game.
        assertFalse(ConfigService().getPlayer(alice.method_5845()).scoreMessages)
    }

    @Test
    fun `spectator leaves the team before the game only`() {
        val (scope, alice, bob) = game(playing = false)
        alice.run("/spectator")
        // Before the start, /spectator takes alice out of her team.
        assertNull(scope.get<TeamService>().getPlayerTeam(alice))

        // ignorePlayersWithoutTeam lets the game start although alice now has no team. Once it has
        // started, bob cannot see /spectator and stays on orange.
        scope.get<GameService>().start({}, ignorePlayersWithoutTeam = true)
        bob.run("/spectator")
        assertTrue(bob.received.last().contains("Unknown command"))
        assertEquals("orange", scope.get<TeamService>().getPlayerTeam(bob)?.name)
    }

    @Test
    fun `coords and team chat reach the team only, all reaches everyone`() {
        val (scope, alice, bob) = game(playing = true)
        val carol = server.join("carol")
        val red = scope.get<BingoState>().teams.values.first()
        // Carol is joined to red and her profile added to red's player list, so the team-only
        // messages below have a red recipient besides alice.
        scope.get<TeamService>().joinTeam(carol, red)
        red.players += BingoPlayerProfile.fromPlayer(carol)

        alice.run("/coords")
        assertTrue(carol.received.last().startsWith("chat: TEAM alice: ["))
        assertFalse(bob.received.any { it.contains("TEAM alice") })
        // The coordinates map holds exactly one list with exactly one entry, and that entry names
        // alice.
        assertEquals("alice", scope.get<BingoState>().teamChatCoordinates.values.single().single().player)

        // During the game, plain chat goes to the team only, with the TEAM prefix. /all reaches
        // every player in the normal chat format.
        server.chat(alice, "meet at the tree")
        assertEquals("chat: TEAM alice: meet at the tree", carol.received.last())
        assertFalse(bob.received.any { it.contains("meet at the tree") })

        alice.run("/all hello everyone")
        assertEquals("chat: <alice> hello everyone", bob.received.last())
    }

    @Test
    fun `restart abort stops a scheduled restart, and restart needs the permission`() {
        val (scope, alice) = game(playing = false)
        // Setting restartAt schedules a restart, so the first permitted abort has something to
        // cancel.
        scope.get<RestartTimerState>().restartAt = Clock.System.now()
        alice.run("/restart abort")
        // Without an operator level, alice does not see /restart at all.
        assertTrue(alice.received.last().contains("Unknown command"))

        // This test uses level 4; the bingo and join tests make do with level 2.
        server.setOp(alice.method_5667(), 4)
        alice.run("/restart abort")
        assertEquals("chat: The restart was aborted.", alice.received.last())
        assertFalse(scope.get<RestartTimerState>().isRunning)
        alice.run("/restart abort")
        assertEquals("chat: No restart is scheduled.", alice.received.last())
        // /restart with no argument stops the server at once.
        alice.run("/restart")
        assertFalse(server.isRunning)
    }

    @Test
    fun `bingo sets options for a player with the permission, refuses over 25 items, starts and ends`() {
        val (scope, alice, bob) = game(playing = false)
        val options = scope.get<BingoState>().options
        // bob has no operator level, so the dispatcher rejects the itemdist arguments.
        bob.run("/bingo itemdist 5 5 5 5 5")
        assertTrue(bob.received.last().contains("Incorrect argument"))

        server.setOp(alice.method_5667(), 2)
        // The five counts must sum to 25. Here 5+5+5+5+6 makes 26, which is refused without
        // touching the options; five 5s make exactly 25.
        alice.run("/bingo itemdist 5 5 5 5 6")
        assertEquals("chat: ⚠  Item distribution must add up to 25!", alice.received.last())
        alice.run("/bingo itemdist 5 5 5 5 5")
        assertEquals(listOf(5, 5, 5, 5, 5), options.itemDistribution)
        alice.run("/bingo goal one_line")
        assertEquals(WinCondition.ONE_LINE, options.winCondition)
        // The word off clears the time limit to null.
        alice.run("/bingo timelimit off")
        assertNull(options.timeLimit)

        alice.run("/bingo start")
        assertEquals(GameState.COUNTDOWN, scope.get<BingoState>().state)
        // After the countdown ticks the game is PLAYING, so /bingo end moves it to POSTGAME.
        repeat(100) { scope.get<ScopedEvents>().onGameTick(Unit) }
        alice.run("/bingo end")
        assertEquals(GameState.POSTGAME, scope.get<BingoState>().state)
    }

    @Test
    fun `join picks a team before the game, and an operator moves players at any time`() {
        val (scope, alice, bob) = game(playing = false)
        val teams = scope.get<TeamService>()
        // Before the start any player may pick a team by name. green is not a team name, so it is
        // rejected, and naming a second player moves that player instead.
        bob.run("/join lime")
        assertEquals("lime", teams.getPlayerTeam(bob)?.name)
        bob.run("/join green")
        assertTrue(bob.received.last().contains("Incorrect argument"))
        bob.run("/join red alice")
        assertEquals("red", teams.getPlayerTeam(alice)?.name)

        scope.get<GameService>().start({})
        repeat(100) { scope.get<ScopedEvents>().onGameTick(Unit) }
        // Once the game is playing, a player without an operator level is refused. Level 2 still
        // lets bob move alice to another team.
        bob.run("/join red")
        assertEquals("chat: ⚠  Cannot join a team - The game has already started!", bob.received.last())
        server.setOp(bob.method_5667(), 2)
        bob.run("/join lime alice")
        assertEquals("lime", teams.getPlayerTeam(alice)?.name)
    }

    companion object {
        init {
            // The commands register once, as the mod does when it starts.
            val logger = LoggerFactory.getLogger("test")
            // No instance is kept, because constructing each command is what registers it.
            SpectatorCommand()
            BingoPrefsCommand()
            CoordsCommand(ScoreboardManager())
            ChatCommand(CommandManagerImpl(logger), ScoreboardManager())
            RestartCommand()
            BingoCommands()
            JoinCommand()
        }
    }
}
