/*
 * Exercises the platform implementations against a server built in a temp directory: Koin
 * bindings, item use and equipping through PlayerHandle, boss bars, display entity data,
 * persistent state and commands. startScope starts global Koin with sharedModule and this test's
 * Logger. It then opens the game scope keyed by the server, with a fresh BingoState. stop() closes
 * Koin after every test. Tests that need a running server call server.start() themselves, after
 * the scope and any command registration are in place.
 */
package me.talrezo.bingo.impl

import java.nio.file.Files
import kotlin.reflect.typeOf
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.serialization.Serializable
import me.talrezo.bingo.common.scope.BingoContext
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.scope.BingoScope
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.platform.IBossBarManager
import me.talrezo.bingo.platform.IDisplayEntity
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.commands.ICommandManager
import me.talrezo.bingo.sharedModule
import net.minecraft.class_10192
import net.minecraft.class_1304
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1839
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_7923
import net.minecraft.class_8113
import net.minecraft.class_9334
import net.minecraft.server.MinecraftServer
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PlatformTest {
    private val server = MinecraftServer(Files.createTempDirectory("bingo"), 1L)
    private val logger = LoggerFactory.getLogger("test")

    /** Koin with sharedModule and the game scope of [server] open, as the mod runs it. */
    private fun startScope() = startKoin {
        // Supplies a Logger single next to sharedModule, so definitions that ask for a Logger get
        // this test's one.
        modules(sharedModule, module { single<Logger> { this@PlatformTest.logger } })
    }.koin.let { koin ->
        koin.createScope(BingoKoin.scopeId(server), named<BingoScope>(), BingoContext(server, BingoState())).also {
            it.declare(server)
        }
    }

    @AfterTest
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun `sharedModule resolves every binding in the game scope`() {
        val scope = startScope()
        server.start()
        // distinct() is needed because a definition bound to extra types sits in the registry
        // under several keys and would otherwise be checked more than once.
        for (definition in scope.getKoin().instanceRegistry.instances.values.map { it.beanDefinition }.distinct()) {
            for (type in listOf(definition.primaryType) + definition.secondaryTypes) {
                // Each primary and secondary type must resolve in the scope to an instance of that
                // type; a failed lookup throws, and the message names the type.
                assertTrue(type.isInstance(scope.get<Any>(type)), "$type")
            }
        }
    }

    @Test
    fun `canUseItem refuses empty stacks, blocks in the air and unusable items`() {
        server.start()
        val player = PlayerHandle(server.join("alice"), ItemStackFactory(logger, server))
        // A fresh item registered under "bingo:food" with class_1839.field_8950; it is refused
        // while the player is full and accepted after foodLevel drops to 10.
        val food = class_7923.field_41178.register("bingo:food") { class_1792(class_1839.field_8950) }
        val stone = class_1799(class_2246.field_10340)

        assertFalse(player.canUseItem(ItemStackImpl(class_1799.field_8037)))
        assertFalse(player.canUseItem(ItemStackImpl(class_1799(food))), "a full player cannot eat")
        player.foodLevel = 10
        assertTrue(player.canUseItem(ItemStackImpl(class_1799(food))))
        assertFalse(player.canUseItem(ItemStackImpl(stone)), "no block to place against")
        // method_36457(90f), together with the block set at 0,63,0, gives the stone something to
        // be placed against, so the same stack becomes usable.
        player.player.method_36457(90f)
        server.method_30002().method_8501(class_2338(0, 63, 0), class_2246.field_10340.method_9564())
        assertTrue(player.canUseItem(ItemStackImpl(stone)), "looking at the block below")
        assertFalse(player.canUseItem(ItemStackImpl(class_1799(class_1802.field_8639))), "rockets only while gliding")
        // A plain class_1792 registered with no arguments has no use, so it is refused too.
        assertFalse(player.canUseItem(ItemStackImpl(class_1799(class_7923.field_41178.register("bingo:stick") { class_1792() }))))
    }

    @Test
    fun `giveOrEquipStack equips wearables and gives the rest`() {
        server.start()
        val player = PlayerHandle(server.join("alice"), ItemStackFactory(logger, server))
        // Both stacks are of the same block; only the component under class_9334.field_54196
        // differs, naming class_1304.field_6169 for one and class_1304.field_6173 for the other.
        val helmet = class_1799(class_2246.field_10340).also { it.method_57379(class_9334.field_54196, class_10192(class_1304.field_6169)) }
        val held = class_1799(class_2246.field_10340).also { it.method_57379(class_9334.field_54196, class_10192(class_1304.field_6173)) }

        player.giveOrEquipStack(ItemStackImpl(helmet))
        player.giveOrEquipStack(ItemStackImpl(held))

        // The first stack ends up in slot class_1304.field_6169, not in the inventory.
        assertEquals(helmet, player.player.method_6118(class_1304.field_6169))
        // Only slots below 36 with a count are kept, so the equipped stack is out of view. Exactly
        // one stack of one block must be there: the second one, given instead of equipped.
        assertEquals(listOf(class_2246.field_10340.method_8389() to 1), player.allInventorySlots().filter { it.first < 36 && it.second.count > 0 }.map { it.second.item to it.second.count }.toList())
    }

    @Test
    fun `boss bars are added, listed and removed`() {
        val bars: IBossBarManager = BossBarManager(server)
        val bar = bars.add("bingo:timer", class_2561.method_43470("Time"))
        (bar as BossBarImpl).bossBar.method_14088(server.also { it.start() }.join("alice"))

        assertEquals(1, bars.list().size)
        assertTrue(bars.get("bingo:timer") != null)
        bars.remove(bar)
        // Removing must both drop the bar's players and unregister it, as the next three checks
        // require.
        assertTrue(bar.bossBar.method_14092().isEmpty())
        assertNull(bars.get("bingo:timer"))
        assertEquals(0, bars.list().size)
    }

    @Test
    fun `entity NBT patching keeps the rest of the entity`() {
        val display = DisplayEntityImpl(class_8113.class_8115(server.method_30002()))
        display.commandTags = setOf("bingo_menu")
        // Brightness 15,7 is written and read back, then set to null. commandTags must survive
        // both writes, which shows each setter touches only its own entry.
        display.brightness = IDisplayEntity.Brightness(15, 7)

        assertEquals(IDisplayEntity.Brightness(15, 7), display.brightness)
        assertEquals(setOf("bingo_menu"), display.commandTags)
        display.brightness = null
        assertNull(display.brightness)
        assertEquals(setOf("bingo_menu"), display.commandTags)
    }

    @Serializable
    data class Saved(val name: String, val count: Long, val enabled: Boolean, val tags: List<String>, val note: String? = null)

    @Test
    fun `persistent state survives a save and a new server`() {
        val manager = PersistentStateManager(logger)
        val saved = Saved("game", 12345678901L, true, listOf("a", "b"))
        val dir = Files.createTempDirectory("bingo")
        MinecraftServer(dir, 1L).run {
            // On a fresh directory nothing is stored yet, so getFromWorld returns the lambda's
            // default.
            assertEquals(Saved("new", 0, false, listOf()), manager.getFromWorld(method_30002(), "bingo", typeOf<Saved>()) { Saved("new", 0, false, listOf()) })
            manager.put(method_30002(), "bingo", typeOf<Saved>(), saved)
            // The value is put before start. The test relies on start then stop to write it into
            // dir before a second server opens that directory.
            start()
            stop()
        }
        /**
         * The default lambda throws, so the test fails loudly if the second server finds nothing,
         * rather than comparing a fresh default.
         */
        val loaded = manager.getFromWorld<Saved>(MinecraftServer(dir, 1L).method_30002(), "bingo", typeOf<Saved>()) { error("not loaded") }
        assertEquals(saved, loaded)
    }

    @Test
    fun `command manager runs a greedy string command and refuses a bad one`() {
        val scope = startScope()
        val heard = mutableListOf<String>()
        scope.get<ICommandManager>().register("say") {
            // repeat = true lets message take the rest of the line, spaces included, so "hello
            // there" arrives as one argument.
            string("message", repeat = true) { message ->
                executes { heard += "${player!!.playerName}: ${getArgument(message)}" }
            }
        }
        server.start()
        val alice = server.join("alice")

        server.method_3734().method_44252(alice.method_5671(alice.method_51469()), "/say hello there")
        // With no message, parsing stops after the literal. Position 3 is the end of "say" once
        // the slash is dropped, the executes block never runs, and the error reaches alice as
        // chat.
        server.method_3734().method_44252(alice.method_5671(alice.method_51469()), "/say")

        assertEquals(listOf("alice: hello there"), heard)
        assertEquals("chat: Incomplete command at position 3: say<--[HERE]", alice.received.last())
        // IPlayerManager sees only alice, the one player joined to this server.
        assertEquals(listOf("alice"), scope.get<IPlayerManager>().players.map { it.playerName })
    }
}
