/*
 * Tests the client screen wrapper and widgets against stubbed client classes. ScreenImpl must
 * offer each render and input event to its IScreen first and pass it to base children only when
 * the IScreen answers false or is absent. The other widgets are checked through the draw calls,
 * counters and Koin bindings they leave behind.
 */
package me.talrezo.bingo.client

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import me.talrezo.bingo.client.impl.ButtonService
import me.talrezo.bingo.client.impl.DrawService
import me.talrezo.bingo.client.impl.NativeImageImpl
import me.talrezo.bingo.client.impl.ScrollableWidgetFactory
import me.talrezo.bingo.client.impl.TabsWidgetFactory
import me.talrezo.bingo.client.impl.screen.ScreenImpl
import me.talrezo.bingo.client.mixin.GameRendererMixin
import me.talrezo.bingo.client.platform.IButtonService
import me.talrezo.bingo.client.platform.IDrawService
import me.talrezo.bingo.client.platform.IDrawServiceFactory
import me.talrezo.bingo.client.platform.IScrollableWidget
import me.talrezo.bingo.client.platform.screen.IKeyInput
import me.talrezo.bingo.client.platform.screen.IScreen
import net.minecraft.class_1043
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_364
import net.minecraft.class_4068
import net.minecraft.class_437
import net.minecraft.class_6379
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.state.GameRenderState
import org.joml.Vector2i
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

class ClientTest {
    private val client = class_310.method_1551()
    private val title = class_2561.method_43470("test")

    /**
     * Koin is stopped after each test, so every test begins without a running Koin context.
     */
    @AfterTest
    fun stop() = stopKoin()

    /** An IScreen that writes each call into [calls] and answers [answer]. */
    private class Recorder(val calls: MutableList<String>, val answer: Boolean) : IScreen {
        override fun beforeRender(drawService: IDrawService) { calls += "impl beforeRender" }
        override fun render(drawService: IDrawService, mouseX: Int, mouseY: Int, delta: Float) { calls += "impl render" }
        // Each event handler records its call and returns answer, so answer true means the IScreen
        // handled the event.
        override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int) = answer.also { calls += "impl click $mouseX,$mouseY,$button" }
        override fun mouseDragged(mouseX: Double, mouseY: Double) = answer.also { calls += "impl drag" }
        override fun mouseReleased(mouseX: Double, mouseY: Double) = answer.also { calls += "impl release" }
        override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double) = answer.also { calls += "impl scroll $amount" }
        override fun keyPressed(input: IKeyInput) = answer.also { calls += "impl key ${input.isEscape}" }
        override fun shouldPause() = answer
        // shouldCloseOnEsc is the opposite of answer, so a recorder that handles events also keeps
        // the screen open on Escape.
        override fun shouldCloseOnEsc() = !answer
        override fun onClose() { calls += "impl close" }
    }

    /** A child of the base screen that writes each call into [calls]. */
    private class Child(val calls: MutableList<String>) : class_364, class_4068, class_6379 {
        override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) { calls += "base render" }
        /**
         * calls.add returns true, so the child claims each mouse event; only its key handler
         * returns false.
         */
        override fun method_25402(click: class_11909, doubled: Boolean) = calls.add("base click")
        override fun method_25403(click: class_11909, offsetX: Double, offsetY: Double) = calls.add("base drag")
        override fun method_25406(click: class_11909) = calls.add("base release")
        override fun method_25401(mouseX: Double, mouseY: Double, horizontalAmount: Double, verticalAmount: Double) = calls.add("base scroll")
        override fun method_25404(input: class_11908) = false.also { calls += "base key" }
    }

    /** Opens a ScreenImpl on [impl] with a [Child], draws it and fires each event at it, Escape last. */
    private fun fire(impl: IScreen?, calls: MutableList<String>): ScreenImpl {
        val screen = ScreenImpl(title).also { it.impl = impl }
        client.open(screen)
        // The child is added through the helper after opening, so it receives the render and the
        // events fired below.
        screen.helper.addDrawableChild(Child(calls))
        client.render(0, 0)
        val click = class_11909(3.0, 4.0, 1)
        screen.method_25402(click, false)
        screen.method_25403(click, 1.0, 1.0)
        screen.method_25406(click)
        // Horizontal 0.5 and vertical -2.0; the Recorder logs -2.0, so the IScreen receives only
        // the vertical amount.
        screen.method_25401(3.0, 4.0, 0.5, -2.0)
        // The key event fired last is Escape, which the Recorder logs as isEscape true.
        screen.method_25404(class_11908(256))
        return screen
    }

    @Test
    fun `ScreenImpl hands each event to its IScreen first`() {
        val calls = mutableListOf<String>()
        val screen = fire(Recorder(calls, true), calls)
        // Rendering goes beforeRender, base children, then impl render. Every event stops at the
        // IScreen because it answers true, and Escape leaves the screen open since
        // shouldCloseOnEsc is false.
        assertEquals(listOf("impl beforeRender", "base render", "impl render", "impl click 3.0,4.0,1", "impl drag", "impl release", "impl scroll -2.0", "impl key true"), calls)
        assertTrue(screen.method_25421())
        assertFalse(screen.method_25422())
        assertSame(screen, client.currentScreen())
        screen.method_25419()
        assertEquals("impl close", calls.last())
        assertNull(client.currentScreen())
    }

    @Test
    fun `ScreenImpl falls back to the base screen when its IScreen answers false or is absent`() {
        val calls = mutableListOf<String>()
        fire(Recorder(calls, false), calls)
        // With answers false, each event reaches the base child right after the IScreen, and
        // Escape now closes the screen, so onClose is the last entry.
        assertEquals(listOf("impl beforeRender", "base render", "impl render", "impl click 3.0,4.0,1", "base click", "impl drag", "base drag",
            "impl release", "base release", "impl scroll -2.0", "base scroll", "impl key true", "base key", "impl close"), calls)

        val alone = mutableListOf<String>()
        val screen = fire(null, alone)
        // With no IScreen only the base child sees events, and the screen does not pause.
        assertEquals(listOf("base render", "base click", "base drag", "base release", "base scroll", "base key"), alone)
        assertFalse(screen.method_25421())
        assertNull(client.currentScreen(), "with no IScreen, Escape closes the screen")
    }

    @Test
    fun `a NinePatchButton click fires onClick and draws the texture for its state`() {
        val screen = ScreenImpl(title).also(client::open)
        // Corner size 4 on a 16×16 texture, with one sprite each for the normal, focused and
        // inactive look.
        val button = ButtonService().createNinePatchButton(4, Vector2i(16, 16), "bingo:button", "bingo:button_focused", "bingo:button_inactive")
        button.position = Vector2i(10, 10)
        button.size = Vector2i(20, 16)
        var clicks = 0
        button.onClick { clicks++ }
        screen.helper.addButton(button)

        // 12,12 lies inside the button, which spans 10 to 30 across and 10 to 26 down.
        assertTrue(client.click(12.0, 12.0))
        assertEquals(1, clicks)
        // Renders with the mouse at the given x and y 12, collecting the names of the sprites
        // drawn.
        val textures = { mouseX: Int -> client.render(mouseX, 12).mapNotNull { Regex("sprites/(\\w+)\\.png").find(it)?.groupValues?.get(1) }.toSet() }
        assertEquals(setOf("button_focused"), textures(12))
        assertEquals(setOf("button"), textures(0))
        button.active = false
        // An inactive button refuses the click, leaves the counter at 1 and draws the inactive
        // sprite.
        assertFalse(client.click(12.0, 12.0))
        assertEquals(1, clicks)
        assertEquals(setOf("button_inactive"), textures(0))
    }

    @Test
    fun `drawNinePatch keeps the corners and repeats the middle`() {
        val context = class_332()
        // Draws a 20×12 patch at 10,10 with 4-pixel corners from a 16×16 texture, whose middle is
        // 16 − 2·4 = 8 wide. The 12-pixel middle column is therefore drawn as an 8-wide piece at x
        // 14 and a 4-wide piece at x 22. The 4-pixel middle row fits in one piece at y 14. The
        // right and bottom corners come from u and v 12.
        DrawService(context).drawNinePatch(class_2960("bingo", "b"), 10, 10, 20, 12, 4, 16, 16)
        val columns = listOf(Triple(10, 0, 4), Triple(14, 4, 8), Triple(22, 4, 4), Triple(26, 12, 4))
        val rows = listOf(Triple(10, 0, 4), Triple(14, 4, 4), Triple(18, 12, 4))
        val expected = columns.flatMap { (x, u, w) -> rows.map { (y, v, h) -> "bingo:textures/gui/sprites/b.png from $u,$v at $x,$y size ${w}x$h" } }
        assertEquals(expected, context.drawn)
    }

    @Test
    fun `the scrollable widget renders its content offset by its padding`() {
        val mouse = mutableListOf<String>()
        class Content(override val x: Int, override val y: Int, override val width: Int, override val height: Int, override val padding: Int) : IScrollableWidget {
            override var widget: class_339? = null
            override fun measureContentHeight() = 80
            override fun renderContents(drawService: IDrawService, mouseX: Int, mouseY: Int) {
                mouse += "$mouseX,$mouseY"
                drawService.drawTexture(class_2960("bingo", "row"), 0, 0, 0, 0f, 0f, 8, 8, 8, 8)
            }
        }
        val screen = ScreenImpl(title).also(client::open)
        screen.helper.addDrawableChild(ScrollableWidgetFactory.create(Content(10, 20, 100, 50, 4)).widget!!)
        // The background fill covers the widget's own bounds, while content drawn at 0,0 lands at
        // 10+4, 20+4 = 14,24.
        assertEquals(listOf("fill 40000000 at 10,20 size 100x50", "bingo:textures/gui/sprites/row.png from 0,0 at 14,24 size 8x8"), client.render(30, 40))
        // The mouse is shifted the same way: 30−10−4 and 40−20−4 both give 16.
        assertEquals(listOf("16,16"), mouse)
    }

    @Test
    fun `the tabs widget switches tabs`() {
        val tabs = TabsWidgetFactory.create(listOf(class_2561.method_43470("Items"), class_2561.method_43470("Teams")))
        var updates = 0
        tabs.onTabUpdate { updates++ }
        tabs.widget.method_25358(100)
        assertEquals(-1, tabs.selectedTab)
        tabs.selectedTab = 0
        // x 75, in the right half of the 100-pixel widget, selects the second tab.
        assertTrue(tabs.widget.method_25402(class_11909(75.0, 5.0, 0), false))
        assertEquals(1, tabs.selectedTab)
        // Both the setter and the click count as updates.
        assertEquals(2, updates)
    }

    @Test
    fun `the native image sets pixels until it is closed`() {
        val texture = class_1043(4, 4)
        val pixels = texture.method_4525()
        val image = NativeImageImpl(texture, class_2960("bingo", "card"), 4, 4)
        // The value written at 1,2 reaches the texture's pixel buffer after one upload.
        image.setPixel(1, 2, 0xFF00FF00.toInt())
        image.upload()
        assertEquals(0xFF00FF00.toInt(), pixels.get(1, 2))
        assertEquals(1, texture.uploads)
        image.close()
        // Writing after close is expected not to throw.
        image.setPixel(1, 2, 0)
    }

    @Test
    fun `the blur mixin scales the blur only for a ScreenImpl`() {
        // Opens the screen and presets blurriness 5. It then fills the mixin's fields by
        // reflection and invokes its only method that takes a single CallbackInfo, returning the
        // blurriness left afterwards.
        val blur = { screen: class_437 ->
            client.open(screen)
            val state = GameRenderState().apply { optionsRenderState.menuBackgroundBlurriness = 5 }
            val mixin = GameRendererMixin()
            for ((name, value) in listOf("gameRenderState" to state, "minecraft" to Minecraft()))
                GameRendererMixin::class.java.getDeclaredField(name).apply { isAccessible = true }.set(mixin, value)
            GameRendererMixin::class.java.declaredMethods.single { it.parameterTypes.contentEquals(arrayOf(CallbackInfo::class.java)) }
                .apply { isAccessible = true }.invoke(mixin, null)
            state.optionsRenderState.menuBackgroundBlurriness
        }
        // 5 scaled by 0.5 is 2.5, which the test expects as 3.
        assertEquals(3, blur(ScreenImpl(title).apply { blurIntensity = 0.5f }))
        assertEquals(5, blur(object : class_437(title) {}))
    }

    @Test
    fun `the client entrypoint loads clientModule into Koin, started or not`() {
        // Koin is not running here, so the entrypoint has to start it itself.
        ClientMain().onInitializeClient()
        assertIs<ButtonService>(GlobalContext.get().get<IButtonService>())
        stopKoin()
        startKoin { }
        // A second call, with Koin already started, must load clientModule into that context.
        ClientMain().onInitializeClient()
        // The draw-service factory binding is the DrawService object itself.
        assertSame(DrawService, GlobalContext.get().get<IDrawServiceFactory>())
    }
}
