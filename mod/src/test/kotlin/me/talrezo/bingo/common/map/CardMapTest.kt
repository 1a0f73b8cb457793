/*
 * Checks the map items made from the bingo card: each team's map and how scored tiles are drawn on
 * it, the lobby preview map, the maps handed to spectators and after the game, and the details
 * filled in for advancement tiles. Unlike the other tests, the scope is opened when the instance
 * is built, over a card that alternates dirt and oak log. playing() sets PLAYING directly and
 * skips the countdown. Maps are handed out and redrawn during tick(), so each check follows one or
 * more ticks.
 */
package me.talrezo.bingo.common.map

import java.nio.file.Files
import java.util.Optional
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.LOBBY_WORLD_ID
import me.talrezo.bingo.common.card.BingoCard
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.BingoPlayerProfile
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.TierLabel
import me.talrezo.bingo.common.config.TierListService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.startGameScope
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.allInventorySlots
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_161
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1806
import net.minecraft.class_185
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_8779
import net.minecraft.server.MinecraftServer
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope

class CardMapTest {
    init {
        FabricLoader.getInstance().configDir = Files.createTempDirectory("bingo-config")
        // The tier lists are read before the server and scope are built, using the temporary
        // config directory set just above.
        TierListService.readTierLists()
    }
    private val server = MinecraftServer(Files.createTempDirectory("bingo"), 1L, LOBBY_WORLD_ID)
    /**
     * Even tiles are dirt and odd tiles are oak log, so neighbouring tiles draw differently on a
     * map.
     */
    private val state = BingoState(card = BingoCard(List(25) { BingoCardEntry.ItemEntry(if (it % 2 == 0) "minecraft:dirt" else "minecraft:oak_log", TierLabel.D) }))
    /**
     * Opened at construction. Each test runs on a new instance, and stop() ends Koin after it.
     */
    private val scope: Scope = startGameScope(server, state)

    @AfterTest
    fun stop() = stopKoin()

    private fun tick(times: Int = 1) = repeat(times) { scope.get<ScopedEvents>().onGameTick(Unit) }

    /** The map ids of the player's map items, by slot. */
    private fun class_3222.maps() = allInventorySlots().filter { !it.second.method_7960() }.mapNotNull { (slot, stack) -> class_1806.method_8003(stack)?.let { slot to it.comp_2315() } }.toList()

    /**
     * shuffleTeams splits the joined players into the given number of teams, and each profile is
     * added to its team's player list before the state is set to PLAYING.
     */
    private fun playing(teams: Int, vararg names: String) = names.map { server.join(it) }.also { players ->
        val teamService = scope.get<TeamService>()
        teamService.shuffleTeams(teams)
        for (player in players) teamService.getPlayerTeam(player)!!.players += BingoPlayerProfile.fromPlayer(player)
        state.state = GameState.PLAYING
    }

    @Test
    fun `a team's map item is given once and kept`() {
        val (alice) = playing(1, "alice")
        tick(3)
        val red = state.teamMapIds.getValue(state.registeredTeams.single().key)
        assertEquals(listOf(0 to red), alice.maps())

        // another map is taken, the team's map is kept as one item
        alice.method_7270(scope.get<MapItemService>().createPreviewMapItem())
        alice.method_31548().method_5438(0).method_7939(3)
        tick()
        assertEquals(listOf(0 to red), alice.maps())
        assertEquals(1, alice.method_31548().method_5438(0).method_7947())
    }

    @Test
    fun `a team's map shows its scored tiles in the team's colour`() {
        playing(2, "alice", "bob")
        tick()
        val (red, orange) = state.registeredTeams
        // Copies a team map's 128-by-128 colour array, indexed as y * 128 + x.
        val pixels = { team: BingoTeam -> server.mapStates.getValue(state.teamMapIds.getValue(team.key)).field_122.clone() }
        val before = pixels(red)
        assertTrue(before.contentEquals(pixels(orange)))
        assertNotEquals(before[30 * 128 + 30], before[30 * 128 + 55]) // dirt and oak log differ

        // Scoring tile 0 for red redraws only pixels with x and y in 2..25 on red's map. Points
        // (2,2) and (20,4) end up the same colour, and orange's map stays exactly as before.
        state.card.entries[0].setAchieved(red, true)
        tick()
        val after = pixels(red)
        // the frame of tile 0 changed, the rest of the map did not
        val changed = after.indices.filter { after[it] != before[it] }.map { it % 128 to it / 128 }
        assertTrue(changed.isNotEmpty() && changed.all { (x, y) -> x in 2 until 26 && y in 2 until 26 })
        assertEquals(after[2 * 128 + 2], after[4 * 128 + 20])
        assertTrue(before.contentEquals(pixels(orange)))
    }

    @Test
    fun `the preview map is given in the lobby and removed when the option is off`() {
        val alice = server.join("alice")
        tick(2)
        // After two ticks in the lobby, alice has the preview map in slot 0. Its id matches
        // getPreviewMap, and some pixel is non-zero, so it has been drawn.
        assertEquals(listOf(0 to state.previewMapId), alice.maps())
        assertEquals(state.getPreviewMap(server).mapId.comp_2315(), state.previewMapId)
        assertTrue(server.mapStates.getValue(state.previewMapId!!).field_122.any { it != 0.toByte() })

        // With showPreviewCard off, the next tick takes the map away.
        state.options.showPreviewCard = false
        tick()
        assertEquals(emptyList(), alice.maps())
    }

    @Test
    fun `spectators get one map per team, and after the game everyone does`() {
        val (alice, bob) = playing(2, "alice", "bob")
        val carol = server.join("carol")
        tick(2)
        // carol, who joined after the shuffle and has no team, gets every team's map in team order
        // from slot 0, while a team player holds only one. After end(), one tick gives all three
        // players that same set.
        val teamMaps = state.registeredTeams.mapIndexed { i, team -> i to state.teamMapIds.getValue(team.key) }
        assertEquals(teamMaps, carol.maps())
        assertEquals(1, alice.maps().size)

        scope.get<GameService>().end(null)
        tick()
        for (player in listOf(alice, bob, carol)) assertEquals(teamMaps, player.maps())
    }

    @Test
    fun `advancement tiles get their icon and name, the lobby makes a new card and the end marks the items seen`() {
        val id = class_2960("minecraft", "story/mine_stone")
        // Registers an advancement with an icon item, the title "Stone Age" and the description
        // "Mine stone", which the card entry must pick up.
        server.method_3851().add(class_8779(id, class_161(Optional.of(class_185(class_1799(class_1802.field_8766), class_2561.method_43470("Stone Age"), class_2561.method_43470("Mine stone"))), listOf())))
        val entry = BingoCardEntry.AdvancementEntry(id.toString(), TierLabel.A)
        val item = BingoCardEntry.ItemEntry("minecraft:dirt", TierLabel.D)
        // The card has one advancement, one dirt item and 23 free spaces.
        state.card = BingoCard(listOf(entry, item) + List(23) { BingoCardEntry.FreeSpace() })
        playing(1, "alice")
        tick()
        // One tick in play fills the entry's icon, name and description from the advancement.
        assertEquals(class_1802.field_8766, entry.visualItem!!.item)
        assertEquals("Stone Age", entry.name!!.string)
        assertEquals(listOf("Mine stone"), entry.description!!.map { it.string })

        val red = state.registeredTeams.single()
        assertFalse(item.hasSeen(red))
        // end() marks the dirt item as seen by red.
        scope.get<GameService>().end(null)
        assertTrue(item.hasSeen(red))
        // Returning to PREGAME replaces the card with a new one of 25 item entries, so the free
        // spaces and the advancement are gone.
        scope.get<GameService>().changeState(GameState.PREGAME)
        assertEquals(25, state.card.entries.filterIsInstance<BingoCardEntry.ItemEntry>().size)
    }
}
