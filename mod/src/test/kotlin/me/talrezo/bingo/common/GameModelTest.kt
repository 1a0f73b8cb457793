/*
 * Exercises the common game model on a test server, with a temporary config folder and a fresh
 * Koin game scope per test. It covers a full game from the team check through the countdown to a
 * time-out, and card generation by seed and tier rules. It also covers line and item scoring with
 * winners, leaders and lockout stalemate, option checks and formatting, and config and player
 * settings kept on disk.
 */
package me.talrezo.bingo.common

import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.Clock
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.BingoPlayerProfile
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.card.ScoreService
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.config.PlayerSettings
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.config.TierLabel
import me.talrezo.bingo.common.config.TierListConfig
import me.talrezo.bingo.common.config.WinCondition
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.timer.TimerCheck
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2595
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope

class GameModelTest {
    /**
     * The config folder points at a new temporary directory as soon as the test instance is built,
     * before any ConfigService reads it.
     */
    private val configDir = Files.createTempDirectory("bingo-config").also { FabricLoader.getInstance().configDir = it }
    private val server = MinecraftServer(Files.createTempDirectory("bingo"), 1L, LOBBY_WORLD_ID)

    private fun startScope(state: BingoState = BingoState()) = startGameScope(server, state)

    @AfterTest
    fun stop() = stopKoin()

    /**
     * Advances the game by firing the scoped game-tick event the given number of times.
     */
    private fun Scope.tick(times: Int) = repeat(times) { get<ScopedEvents>().onGameTick(Unit) }

    @Test
    fun `a game runs from the lobby through the countdown to the end`() {
        val scope = startScope()
        val game = scope.get<GameService>()
        val state = scope.get<BingoState>()
        val alice = server.join("alice")
        val bob = server.join("bob")
        val warnings = mutableListOf<String>()

        // Start is refused while players have no team: the state stays PREGAME and the single
        // warning names the problem.
        assertFalse(game.start(warnings::add))
        assertEquals(GameState.PREGAME, state.state)
        assertTrue(warnings.single().startsWith("Some players have not picked a team!"))

        scope.get<TeamService>().shuffleTeams(2)
        // Team kit is turned on so the spawn chest checked below gets filled.
        state.options.isTeamKit = true
        assertTrue(game.start(warnings::add))
        // A successful start goes straight to COUNTDOWN and sends the first countdown title, 5.
        assertEquals(GameState.COUNTDOWN, state.state)
        assertEquals(2, state.registeredTeams.size)
        assertTrue(alice.received.contains("title: 5"))

        // 100 ticks carry the countdown to PLAYING and its GO! title.
        scope.tick(100)
        assertEquals(GameState.PLAYING, state.state)
        assertTrue(bob.received.contains("title: GO!"))
        assertTrue(alice.received.any { it.contains("BINGO Start!") })
        val aliceSpawn = state.teamSpawnpoints.getValue(scope.get<TeamService>().getPlayerTeam(alice)!!.key)
        assertEquals(aliceSpawn.x, alice.method_31477())
        // The kit chest sits one block along x from the team's spawn, with iron ingots in its
        // first slot.
        val chest = scope.get<SpawnService>().spawnWorld().method_8321(aliceSpawn.move(x = 1).toBlockPos()) as class_2595
        assertEquals("minecraft:iron_ingot", class_7923.field_41178.method_10221(chest.method_5438(0).method_7909()).toString())

        // the time limit runs out: TimerCheck ends the game with the timer's reason
        state.options.timeLimit = 1.minutes
        // Backdating the start by two minutes under a one-minute limit makes the next tick time
        // out.
        state.startedAt = Clock.System.now() - 2.minutes
        scope.tick(1)
        assertEquals(GameState.POSTGAME, state.state)
        // No team has any line or item, so the end message is the timer's reason followed by the
        // draw text.
        assertTrue(alice.received.any { it.contains("Time's up!") && it.contains("The game is a draw!") })
        assertTrue(bob.received.contains("title: BINGO"))
    }

    @Test
    fun `the card follows the distribution, keeps groups apart and depends on the seed only`() {
        val scope = startScope(BingoState(seed = 42))
        val cards = scope.get<CardService>()
        val state = scope.get<BingoState>()
        // 1 to 5 items per tier gives 15 items, and the remaining 10 of the 25 cells become free
        // spaces.
        state.options.itemDistribution = listOf(1, 2, 3, 4, 5)
        cards.generateCard()
        val first = state.card.entries.map { (it as? BingoCardEntry.ItemEntry)?.identifier }

        val items = state.card.entries.filterIsInstance<BingoCardEntry.ItemEntry>()
        assertEquals(listOf(1, 2, 3, 4, 5), TierLabel.entries.map { tier -> items.count { it.tier == tier } })
        assertEquals(10, state.card.entries.count { it is BingoCardEntry.FreeSpace })
        // Each item on the card is a key of the card's item index.
        assertTrue(items.all { it.item()!!.item == state.card.itemIndex.keys.first { key -> key == it.item()!!.item } })

        cards.generateCard()
        // Regenerating with the same seed gives the same card; shuffling changes it but keeps the
        // seed.
        assertEquals(first, state.card.entries.map { (it as? BingoCardEntry.ItemEntry)?.identifier })
        cards.shuffleCard()
        assertNotEquals(first, state.card.entries.map { (it as? BingoCardEntry.ItemEntry)?.identifier })
        assertEquals(42, state.seed)

        // a, b and c sit in the first tier, with a and b in one group that may not be picked
        // together.
        val tiers = TierListConfig(setOf("a", "b", "c"), emptySet(), emptySet(), emptySet(), emptySet(), listOf(setOf("a", "b")))
        // Asking for 3 from that tier can only yield 2, and never both a and b, across 10 tries.
        repeat(10) { assertEquals(2, tiers.pick(listOf(3), emptySet()).let { picked -> picked.size.also { assertFalse("a" in picked && "b" in picked) } }) }
    }

    /** A state whose card has 25 item entries, and two teams with players. */
    private fun scoredState() = BingoState().apply {
        // 25 identical dirt entries, so only the achieved positions matter.
        card = me.talrezo.bingo.common.card.BingoCard(List(25) { BingoCardEntry.ItemEntry("minecraft:dirt", TierLabel.D) })
        // One player each for the first two teams; the tests read them back from registeredTeams.
        teams.values.take(2).forEachIndexed { i, team -> team.players += BingoPlayerProfile("$i", "p$i") }
    }

    private fun BingoState.achieve(team: BingoTeam, vararg indices: Int) = indices.forEach { card.entries[it].setAchieved(team, true) }

    @Test
    fun `scores count lines and items, and a team wins on reaching the goal`() {
        val state = scoredState()
        val (red, orange) = state.registeredTeams
        // Cells 0 to 4 are the top row, one line, and cell 6 adds an item but no line, so 6 items
        // and 1 line.
        state.achieve(red, 0, 1, 2, 3, 4, 6)

        assertEquals(6, state.updateScore(red).items)
        assertEquals(1, red.score.lines)
        state.options.winCondition = WinCondition.TWO_LINES
        assertFalse(state.updateWinner(red))

        state.achieve(red, 12, 18, 24) // the diagonal 0, 6, 12, 18, 24
        state.updateScore(red)
        assertEquals(2, red.score.lines)
        // The diagonal is the second line, which meets TWO_LINES; a repeat call returns false, so
        // a win is reported only once.
        assertTrue(state.updateWinner(red))
        assertFalse(state.updateWinner(red))
        assertTrue(red.isWinner)
        assertFalse(orange.isWinner)
        // The winner is listed with its time, 00:00 here, and the team that did not finish as DNF.
        assertEquals(listOf("1. Red Team - 00:00", "DNF - Orange Team"), state.formatWinners().map { it.string })
    }

    @Test
    fun `the leader needs a score no other team has, and lockout ends when no line is open`() {
        val state = scoredState()
        val (red, orange) = state.registeredTeams
        assertNull(ScoreService.getLeading(state))

        state.achieve(red, 0)
        state.achieve(orange, 1)
        state.registeredTeams.forEach { state.updateScore(it) }
        // One item each is a tie, and a tie yields no leader.
        assertNull(ScoreService.getLeadingByItems(state))
        state.achieve(orange, 2)
        state.updateScore(orange)
        assertSame(orange, ScoreService.getLeading(state))
        // Orange leads on items, but with no lines on either side there is no line leader.
        assertNull(ScoreService.getLeadingByLines(state))

        state.options.isLockoutMode = true
        state.options.winCondition = WinCondition.ONE_LINE
        // An empty lockout card still has open lines.
        assertFalse(ScoreService.isStalemate(state))
        // every row, column and diagonal gets a tile of each team
        state.achieve(red, 0, 6, 12, 18, 4, 22)
        state.achieve(orange, 1, 7, 13, 19, 20, 24)
        // Every line now holds tiles of both teams, so in lockout no team can complete one.
        assertTrue(ScoreService.isStalemate(state))
        state.options.isLockoutMode = false
        assertFalse(ScoreService.isStalemate(state))
    }

    @Test
    fun `options are valid up to 25 items and name their modes`() {
        val options = BingoOptions()
        assertTrue(options.isValid())
        // 5+5+5+5+6 = 26 items, more than the card's 25.
        options.itemDistribution = listOf(5, 5, 5, 5, 6)
        assertFalse(options.isValid())
        assertEquals("Standard", options.formatGameMode())
        options.isLockoutMode = true
        options.isRankedMode = true
        assertEquals("Lockout, Ranked", options.formatGameMode())
        assertEquals("PvP", options.formatFeatures())

        val copy = BingoOptions().apply { copyFrom(options) }
        assertEquals(options, copy)
    }

    @Test
    fun `config and player settings are kept in the config folder`() {
        val scope = startScope()
        val configService = scope.get<ConfigService>()
        // The config is written with night vision off and no time limit; new ConfigService
        // instances then read both back from disk.
        configService.writeConfig(configService.config.copy(nightVisionInPostgame = false).apply { options.timeLimit = null })
        assertEquals(null, ConfigService().optionsDefault.timeLimit)
        assertFalse(ConfigService().config.nightVisionInPostgame)

        val alice = server.join("alice")
        val changed = mutableListOf<String>()
        scope.get<ScopedEvents>().onChangePlayerSettings { changed += it.method_5820() }
        // Changing a setting fires the change event with the player and saves the setting to
        // players.json.
        scope.get<PlayerSettingsService>().setPlayerConfig(alice, PlayerSettings::leadingMessages, false)
        assertEquals(listOf("alice"), changed)
        assertFalse(ConfigService().playerConfig[alice.method_5667()].leadingMessages)
        assertTrue(ConfigService().getPlayer("someone else").leadingMessages)
        assertTrue(Files.exists(configDir.resolve("bingo/players.json")))

        Files.writeString(configDir.resolve("bingo/config.json"), "{ broken")
        // A malformed config makes loading fail, and the broken file is left as it was.
        assertFails { ConfigService().config }
        assertEquals("{ broken", Files.readString(configDir.resolve("bingo/config.json")))
    }
}
