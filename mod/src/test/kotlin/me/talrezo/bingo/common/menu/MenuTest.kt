/*
 * Drives the lobby menu through a server built in a temp directory. startGameScope opens the game
 * scope, alice is given level 2 through setOp and bob is left without it, so bob's clicks on
 * option toggles change nothing. Each test first switches the game to PREGAME and ticks once,
 * which places the lobby. The helpers then find text entities by the "text" entry in their written
 * data and click the interaction entity closest to one, ticking again so the menu shows the
 * result. Koin is stopped after every test, and the companion sets one config folder for the whole
 * class before any instance exists.
 */
package me.talrezo.bingo.common.menu

import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.event.InteractionEntityEvents
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.getLobbyWorld
import me.talrezo.bingo.common.startGameScope
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1297
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_8150
import net.minecraft.server.MinecraftServer
import org.koin.core.context.stopKoin

class MenuTest {
    private val server = MinecraftServer(Files.createTempDirectory("bingo"), 1L, LOBBY_WORLD_ID)

    /**
     * Fields initialise in order, so the scope exists before lobby, options and every later
     * scope.get use it.
     */
    private val scope = startGameScope(server)
    /**
     * getLobbyWorld can give null; the !! turns that into an error while the test instance is
     * built, before any test body runs.
     */
    private val lobby = server.getLobbyWorld()!!
    private val options = scope.get<BingoOptions>()
    private val alice = server.join("alice").also { server.setOp(it.method_5667(), 2) }
    private val bob = server.join("bob")

    /**
     * Stops the global Koin context after each test, so the next test instance opens its game
     * scope without an earlier one around.
     */
    @AfterTest
    fun stop() = stopKoin()

    /**
     * Fires the tick event straight through ScopedEvents; the tests call it after state changes
     * and clicks so the lobby is up to date before they read it.
     */
    private fun tick() = scope.get<ScopedEvents>().onGameTick(Unit)

    private fun enterLobby() {
        scope.get<GameService>().changeState(GameState.PREGAME)
        tick()
    }

    /**
     * Writes the entity into a fresh class_2487, takes its "text" string and passes it through
     * class_2561.class_2562.method_10877; the resulting string is what the tests compare, such as
     * "✔ Elytra".
     */
    private fun class_1297.text() = class_2561.class_2562.method_10877(method_5647(class_2487()).method_10558("text")).string

    private fun textEntities() = lobby.entityList().filter { it.typeId() == "minecraft:text_display" }

    /** The texts the lobby shows. */
    private fun texts() = textEntities().map { it.text() }

    /**
     * Matches by suffix so a marked label still counts: "✔ Elytra" is found with "Elytra". single
     * throws when no text, or more than one text, ends with the title.
     */
    private fun label(title: String) = textEntities().single { it.text().endsWith(title) }

    /** [player] uses the interaction entity nearest to [text], by default the text ending in [title], then the game ticks. */
    private fun click(player: class_3222, title: String, text: class_1297 = label(title)) {
        // The box is chosen by distance alone: the class_8150 whose position is nearest the
        // text's. minBy throws if the lobby holds none.
        val box = lobby.entityList().filterIsInstance<class_8150>().minBy { it.method_19538().method_1022(text.method_19538()) }
        scope.get<InteractionEntityEvents>().interact(box, player)
        tick()
    }

    @Test
    fun `the lobby is placed with a join entity per team and the menu, which updates on joins and goes when the game starts`() {
        enterLobby()
        assertEquals(BlockPosition(0, 24, 0), scope.get<BingoState>().lobbySpawnPos)
        assertEquals(class_2246.field_23261, lobby.method_8320(class_2338(-6, 23, -3)).method_26204())
        assertTrue(lobby.method_8320(class_2338(-6, 24, -3)).method_26215())
        assertEquals(8, lobby.entityList().count { it is class_8150 && it.method_5647(class_2487()).method_10583("width") == 2f })
        listOf("Red Team", "Pink Team", "Page 1", "Lockout", "Bossbar", "Reset to defaults").forEach { label(it) }
        // The 2 counts alice and bob, who joined when the instance was built.
        assertTrue("Player count: 2 / 20" in texts())

        val carol = server.join("carol")
        // The join event is fired by hand, and a tick runs before the count is read again, now 3
        // with carol.
        scope.get<ScopedEvents>().onPlayerJoin(carol)
        tick()
        assertTrue("Player count: 3 / 20" in texts())

        // No tick follows here: the change to PLAYING alone must clear the menu and its page and
        // settings texts.
        scope.get<GameService>().changeState(GameState.PLAYING)
        assertNull(scope.get<MenuController>().menu)
        assertFalse(texts().any { it.endsWith("Page 1") || it.endsWith("Bossbar") })
    }

    @Test
    fun `a join entity puts the player in its team`() {
        enterLobby()
        click(bob, "Red Team")
        assertEquals("red", scope.get<TeamService>().getPlayerTeam(bob)?.name)
    }

    @Test
    fun `a toggle flips its option and its label, for players with the permission only`() {
        enterLobby()
        // bob was never given a level through setOp, so his click leaves the option at false.
        click(bob, "Elytra")
        assertFalse(options.isElytra)

        click(alice, "Elytra")
        assertTrue(options.isElytra)
        assertEquals("✔ Elytra", label("Elytra").text())
    }

    @Test
    fun `the page buttons swap the pages`() {
        enterLobby()
        click(alice, "Page 2")
        assertTrue("Spawn Dimension" in texts())
        // Lockout shows on page 1 only, so it is gone once page 2 is up.
        assertFalse(texts().any { it.endsWith("Lockout") })
        assertEquals("✔ Page 2", label("Page 2").text())
    }

    @Test
    fun `turning a kit on makes the card again without its items`() {
        enterLobby()
        click(alice, "Page 2")
        // label would need exactly one text ending in the title, so the text equal to "Team kit"
        // is picked instead; single still throws if none or several match.
        click(alice, "Team kit", textEntities().single { it.text() == "Team kit" })
        assertTrue(options.isTeamKit)
        val kit = options.teamKitItems.map { it.id }.toSet()
        val card = scope.get<BingoState>().card.entries.filterIsInstance<BingoCardEntry.ItemEntry>().map { it.identifier }
        // isNotEmpty keeps the test from passing on an empty card, where none would be true
        // anyway.
        assertTrue(card.isNotEmpty() && card.none { it in kit })
    }

    @Test
    fun `reset restores the default options`() {
        enterLobby()
        options.isLockoutMode = true
        options.timeLimit = null
        click(alice, "Reset to defaults")
        assertEquals(scope.get<ConfigService>().optionsDefault, options)
    }

    @Test
    fun `start warns about players without a team, and starts anyway when sneaking`() {
        enterLobby()
        click(alice, "Red Team")
        // alice is in the red team but bob is in none, so this first Start only sends the warning
        // and the state stays PREGAME.
        click(alice, "Start")
        assertTrue(alice.received.any { it.contains("Some players have not picked a team!") })
        assertEquals(GameState.PREGAME, scope.get<BingoState>().state)

        // Sneaking, per the test name, lets Start go ahead with bob still without a team; the
        // state then moves to COUNTDOWN, not straight to PLAYING.
        alice.method_5660(true)
        click(alice, "Start")
        assertEquals(GameState.COUNTDOWN, scope.get<BingoState>().state)
    }

    @Test
    fun `the player settings buttons flip the setting of the player who clicks`() {
        enterLobby()
        click(alice, "Bossbar")
        val configService = scope.get<ConfigService>()
        // Only alice's own setting flips to false while bob's stays true, so the setting is kept
        // per player, looked up by method_5845.
        assertFalse(configService.getPlayer(alice.method_5845()).bossbar)
        assertTrue(configService.getPlayer(bob.method_5845()).bossbar)
    }

    companion object {
        init {
            // One config folder for the class: the tier lists are copied into it once.
            FabricLoader.getInstance().configDir = Files.createTempDirectory("bingo-config")
        }
    }
}
