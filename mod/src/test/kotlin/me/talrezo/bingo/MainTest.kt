/*
 * Drives the whole mod end to end on a test server. Main initializes against a temporary config
 * folder and two players join. One picks a team by clicking a lobby entity, the other by command,
 * and an operator starts a one-line game. Alice then receives the items of the card's first five
 * entries, which ends the game. A second server on the same world folder must come back in
 * POSTGAME with the same winner and team membership.
 */
package me.talrezo.bingo

import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.getLobbyWorld
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1268
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_7923
import net.minecraft.class_8150
import net.minecraft.server.MinecraftServer

class MainTest {
    private val dir = Files.createTempDirectory("bingo")

    /**
     * Reads the BingoState from the server's Koin scope; the !! throws if that server has no
     * scope.
     */
    private fun MinecraftServer.state() = BingoKoin.getScope(this)!!.get<BingoState>()
    /**
     * Runs a command as this player, through the server's command manager, with a source built
     * from the player's current world.
     */
    private fun class_3222.run(command: String) = method_5682()!!.method_3734().method_44252(method_5671(method_51469()), command)

    /** [player] clicks the join entity under the lobby's label [title]. */
    private fun MinecraftServer.use(player: class_3222, title: String) {
        val lobby = getLobbyWorld()!!
        // single throws unless exactly one text display carries the given title, so a missing or
        // duplicate label fails the test.
        val label = lobby.entityList().single {
            it.typeId() == "minecraft:text_display" && class_2561.class_2562.method_10877(it.method_5647(class_2487()).method_10558("text")).string == title
        }
        // The clickable entity nearest that label is taken as the one belonging to it.
        val entity = lobby.entityList().filterIsInstance<class_8150>().minBy { it.method_19538().method_1022(label.method_19538()) }
        UseEntityCallback.EVENT.invoker().interact(player, lobby, class_1268.field_5808, entity, null)
    }

    @Test
    fun `the mod started through Main runs a game from the lobby to its end, and the game outlives a restart`() {
        FabricLoader.getInstance().configDir = dir.resolve("config")
        Main.onInitialize()
        val server = MinecraftServer(dir.resolve("world"), 7L, LOBBY_WORLD_ID)
        server.start()
        val alice = server.join("alice")
        val bob = server.join("bob")
        server.setOp(alice.method_5667(), 4)
        server.tick()
        assertEquals(LOBBY_WORLD_ID, alice.method_51469().method_27983().method_29177())

        server.use(alice, "Red Team")
        bob.run("/join orange")
        alice.run("/bingo goal one_line")
        alice.run("/bingo start")
        // Ticks long enough for the started game to leave its countdown.
        repeat(101) { server.tick() }
        assertEquals(GameState.PLAYING, server.state().state)

        // The first five entries form one row, which meets the one_line goal; the cast throws if
        // any of them is not an item entry.
        server.state().card.entries.take(5).forEach { entry ->
            val id = (entry as BingoCardEntry.ItemEntry).identifierInstance
            alice.method_7270(class_1799(class_7923.field_41178.method_63535(id), 1))
        }
        server.tick()
        assertEquals(GameState.POSTGAME, server.state().state)
        assertTrue(bob.received.contains("subtitle: Red Team completed their card!"))

        server.stop()
        // Same world folder and seed, so the restarted server has to load the saved game rather
        // than begin a new one.
        val restarted = MinecraftServer(dir.resolve("world"), 7L, LOBBY_WORLD_ID)
        restarted.start()
        assertEquals(GameState.POSTGAME, restarted.state().state)
        assertTrue(restarted.state().teams.values.first().isWinner)
        assertEquals("orange", BingoKoin.getScope(restarted)!!.get<TeamService>().getPlayerTeam(restarted.join("bob"))?.name)
    }
}
