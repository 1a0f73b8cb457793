/*
 * Plays real games on a fixed card read from items.txt and checks what the controllers do: item
 * scoring, lockout and inventory mode, wins and stalemates, boss bar, sidebar and MOTD, night
 * vision, the restart timer and the vanish-drop mixin. play() builds the state, lets a configure
 * block set options before the scope opens, puts alice on red and bob on orange, starts the game
 * and ticks 100 times until it is PLAYING. Collected items count only after tick(). Boss bar
 * visibility and the restart timer react to updateTick(), while a night-vision setting applies at
 * once.
 */
package me.talrezo.bingo.common.controller

import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.datetime.Clock
import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.autorestart.RestartTimerState
import me.talrezo.bingo.common.card.BingoCard
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.PlayerSettings
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.config.TierLabel
import me.talrezo.bingo.common.config.WinCondition
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.startGameScope
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.mixin.PlayerEntityMixin
import me.talrezo.bingo.mixinhandler.PlayerEntityMixinHandler
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1294
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope
import org.spongepowered.asm.mixin.injection.Inject

class ControllersTest {
    private val server = MinecraftServer(Files.createTempDirectory("bingo"), 1L, LOBBY_WORLD_ID)
    /** 25 different items, row by row. */
    private val items = javaClass.getResource("/items.txt")!!.readText().lines().filter { it.isNotBlank() }.take(25)
    private lateinit var scope: Scope
    private lateinit var alice: class_3222
    private lateinit var bob: class_3222
    /**
     * Reads through the current scope each time, so it always returns the BingoState given to
     * play().
     */
    private val state get() = scope.get<BingoState>()

    init {
        FabricLoader.getInstance().configDir = Files.createTempDirectory("bingo-config")
    }

    @AfterTest
    fun stop() = stopKoin()

    /** A game on a card of [items], alice on red and bob on orange, started and playing. */
    private fun play(configure: BingoState.() -> Unit = {}) {
        // configure runs on the state before startGameScope, so the options are already set when
        // the controllers start.
        val state = BingoState(card = BingoCard(items.map { BingoCardEntry.ItemEntry(it, TierLabel.D) })).apply(configure)
        scope = startGameScope(server, state)
        alice = server.join("alice")
        bob = server.join("bob")
        val teams = state.teams.values.toList()
        scope.get<TeamService>().joinTeam(alice, teams[0])
        scope.get<TeamService>().joinTeam(bob, teams[1])
        scope.get<GameService>().start({})
        tick(100)
        assertEquals(GameState.PLAYING, state.state)
    }

    private fun tick(times: Int = 1) = repeat(times) { scope.get<ScopedEvents>().onGameTick(Unit) }
    private fun updateTick() = scope.get<ScopedEvents>().onUpdateTick(Unit)
    /**
     * For each tile index, builds a one-item stack from the registry entry named items[tile] and
     * hands it to the player.
     */
    private fun class_3222.collect(vararg tiles: Int) = tiles.forEach { method_7270(class_1799(class_7923.field_41178.method_63535(class_2960(items[it])), 1)) }
    /**
     * The names of the teams holding a tile, for example listOf("RED").
     */
    private fun achieved(tile: Int) = state.card.entries[tile].teams.map { it.name }

    @Test
    fun `a held card item scores once in lockout, and in inventory mode dropping it takes it back`() {
        // Lockout gives a tile to one team, so bob holding tile 3 does not take it from red.
        // Inventory mode counts a tile only while it is held. Once alice's inventory is cleared,
        // the first tick takes tile 3 from red, and the next tick gives it to orange, because bob
        // still holds it.
        play { options.isLockoutMode = true; options.isInventoryMode = true }
        alice.collect(3)
        tick()
        assertEquals(listOf("RED"), achieved(3))
        assertEquals(1, state.teams.values.first().score.items)
        assertTrue(alice.received.contains("sound: minecraft:entity.experience_orb.pickup"))
        assertTrue(bob.received.any { it.contains("Red Team is in the lead with 1 item!") })

        bob.collect(3)
        tick()
        assertEquals(listOf("RED"), achieved(3))

        alice.method_31548().method_5448()
        tick()
        assertEquals(emptyList(), achieved(3))
        tick()
        assertEquals(listOf("ORANGE"), achieved(3))
    }

    @Test
    fun `a full line ends the game with its team the winner`() {
        play { options.winCondition = WinCondition.ONE_LINE }
        // bob (orange) holds four tiles of row 0, which is not a line. alice (red) holds all of
        // row 1, tiles 5–9, so one tick ends the game with red the winner.
        bob.collect(0, 1, 2, 3)
        alice.collect(5, 6, 7, 8, 9)
        tick()
        assertEquals(GameState.POSTGAME, state.state)
        assertTrue(state.teams.values.first().isWinner)
        assertTrue(bob.received.contains("subtitle: Red Team completed their card!"))
    }

    @Test
    fun `a lockout game ends when no line is open to any team`() {
        play { options.isLockoutMode = true; options.winCondition = WinCondition.ONE_LINE }
        // After bob's tiles, every row, column and diagonal holds tiles of both teams. For
        // example, the main diagonal has alice's 0, 6, 12 and 18 and bob's 24, and column 0 has
        // alice's 0 and bob's 20. Neither team can finish a line, so the game ends in a stalemate.
        // After alice's tiles alone, no line is blocked for bob yet, so the game goes on.
        alice.collect(0, 6, 12, 18, 4, 22)
        tick()
        assertEquals(GameState.PLAYING, state.state)
        bob.collect(1, 7, 13, 19, 20, 24)
        tick()
        assertEquals(GameState.POSTGAME, state.state)
        assertTrue(alice.received.any { it.contains("Stalemate!") })
    }

    @Test
    fun `boss bar, sidebar and motd show the game`() {
        assertEquals("A Minecraft Server", server.method_3818())
        play { options.timeLimit = kotlin.time.Duration.parse("10m") }
        alice.collect(0, 1)
        tick()
        updateTick()
        val bossBar = server.method_3837().method_12969().single()
        // With a 10-minute limit, the bar shows the time left: 10:00 or a 09:5x value, depending
        // on how much time has passed since the start.
        assertTrue(bossBar.method_5414().string.startsWith("09:5") || bossBar.method_5414().string == "10:00")
        assertTrue(alice in bossBar.method_14092())
        // Two collected tiles give red a sidebar score of 2, and orange has 0.
        assertEquals(mapOf("Red Team" to 2, "Orange Team" to 0), server.method_3845().method_1189()!!.scores())
        assertEquals("§c[IN-GAME]§f BINGO", server.method_3818())

        // Turning alice's bossbar setting off removes her from the bar on the next update tick.
        scope.get<PlayerSettingsService>().setPlayerConfig(alice, PlayerSettings::bossbar, false)
        updateTick()
        assertFalse(alice in bossBar.method_14092())
    }

    @Test
    fun `night vision follows the option and each player's setting`() {
        play { options.isNightVision = true }
        // With the option on, night vision is given during play. Turning alice's setting off
        // removes hers immediately and leaves bob's.
        assertNotNull(alice.method_6112(class_1294.field_5925))
        scope.get<PlayerSettingsService>().setPlayerConfig(alice, PlayerSettings::nightVision, false)
        assertNull(alice.method_6112(class_1294.field_5925))
        assertNotNull(bob.method_6112(class_1294.field_5925))
    }

    @Test
    fun `the server restarts after the game unless the restart is aborted`() {
        play()
        // Ending the game starts the restart timer.
        scope.get<GameService>().end(null)
        val timer = scope.get<RestartTimerState>()
        assertTrue(timer.isRunning)

        // After reset, an update tick leaves the server running. Setting restartAt to now makes
        // the next update tick stop it.
        timer.reset()
        updateTick()
        assertTrue(server.isRunning)

        timer.restartAt = Clock.System.now()
        updateTick()
        assertFalse(server.isRunning)
    }

    @Test
    fun `the player mixin lets no vanishing stack drop`() {
        play()
        // A stack tagged bingo_vanish is reported as a vanishing drop, and an untagged one is not.
        // The next lines check that the mixin has a single @Inject method aimed at method_7329 and
        // is listed in bingo.mixins.json.
        val elytra = class_1799(class_1802.field_8833).apply { method_7948().method_10556("bingo_vanish", true) }
        assertTrue(PlayerEntityMixinHandler.shouldVanishDrop(alice, elytra))
        assertFalse(PlayerEntityMixinHandler.shouldVanishDrop(alice, class_1799(class_1802.field_8833)))
        val inject = PlayerEntityMixin::class.java.declaredMethods.single { it.isAnnotationPresent(Inject::class.java) }
        assertEquals(listOf("method_7329"), inject.getAnnotation(Inject::class.java).method.toList())
        assertTrue(javaClass.getResource("/bingo.mixins.json")!!.readText().contains("mixin.PlayerEntityMixin"))
    }
}
