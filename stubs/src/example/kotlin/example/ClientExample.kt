// Stand-in host example (the game client is not available here): runs the client entrypoint and
// drives a screen with input, printing what was drawn and called.
package example

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import me.talrezo.bingo.client.impl.ScrollableWidgetFactory
import me.talrezo.bingo.client.impl.TabsWidgetFactory
import me.talrezo.bingo.client.impl.screen.ScreenImpl
import me.talrezo.bingo.client.platform.IButtonService
import me.talrezo.bingo.client.platform.IDrawService
import me.talrezo.bingo.client.platform.IScrollableWidget
import me.talrezo.bingo.client.platform.screen.IKeyInput
import me.talrezo.bingo.client.platform.screen.IScreen
import me.talrezo.bingo.impl.TextImpl
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_339
import org.joml.Vector2i
import org.koin.core.context.GlobalContext

/** A list of three rows in a scrollable area. */
private class Rows : IScrollableWidget {
    override val x = 10
    override val y = 60
    override val width = 100
    override val height = 40
    override val padding = 4
    override var widget: class_339? = null
    override fun measureContentHeight() = 60
    override fun renderContents(drawService: IDrawService, mouseX: Int, mouseY: Int) {
        for (row in 0..2) drawService.drawTexture(class_2960("bingo", "row"), 0, row * 20, 0, 0f, 0f, 92, 18, 92, 18)
    }
}

/**
 * The client's part as a host does it: run the client entrypoints that fabric.mod.json names, open
 * a ScreenImpl on a small IScreen with a button, a scrollable list and tabs, feed it a click on the
 * button, a click on a tab, a scroll and Escape, and print what was drawn and called.
 */
fun main() {
    // Fabric Loader's own FabricLoader only reports the environment type through a getter;
    // assigning it here works only because this stub loader accepts a setter.
    FabricLoader.getInstance().environmentType = EnvType.CLIENT
    val loader = Thread.currentThread().contextClassLoader
    val mod = Json.parseToJsonElement(loader.getResource("fabric.mod.json")!!.readText()).jsonObject
    for (entrypoint in mod["entrypoints"]!!.jsonObject["client"]!!.jsonArray.map { it.jsonPrimitive.content }) {
        println("host: client entrypoint $entrypoint")
        (loader.loadClass(entrypoint).getDeclaredConstructor().newInstance() as ClientModInitializer).onInitializeClient()
    }

    val client = class_310.method_1551()
    val screen = ScreenImpl(class_2561.method_43470("Example"))
    val tabs = TabsWidgetFactory.create(listOf(class_2561.method_43470("Items"), class_2561.method_43470("Teams")))
    tabs.onTabUpdate { println("  tabs: now on tab ${tabs.selectedTab}") }
    screen.impl = object : IScreen {
        override fun init() {
            println("  IScreen.init (${screen.helper.width}x${screen.helper.height})")
            val button = GlobalContext.get().get<IButtonService>()
                .createNinePatchButton(4, Vector2i(16, 16), "bingo:button", "bingo:button_focused", "bingo:button_inactive")
            button.position = Vector2i(10, 30)
            button.size = Vector2i(24, 20)
            button.message = TextImpl(class_2561.method_43470("Go"))
            button.onClick { println("  button: onClick") }
            screen.helper.addButton(button)
            screen.helper.addDrawableChild(ScrollableWidgetFactory.create(Rows()).widget!!)
            tabs.widget.method_25358(120)
            screen.helper.addDrawableChild(tabs.widget)
            tabs.selectedTab = 0
            screen.helper.onAfterLeftClick { println("  helper: left click at ${it.x},${it.y}") }
        }

        override fun render(drawService: IDrawService, mouseX: Int, mouseY: Int, delta: Float) =
            drawService.drawTexture(class_2960("bingo", "cursor"), mouseX, mouseY, 0, 0f, 0f, 8, 8, 8, 8)

        override fun mouseClicked(mouseX: Double, mouseY: Double, button: Int) =
            false.also { println("  IScreen.mouseClicked($mouseX, $mouseY, $button) -> false: to the base screen") }

        override fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double) =
            false.also { println("  IScreen.mouseScrolled($mouseX, $mouseY, $amount) -> false: to the base screen") }

        override fun keyPressed(input: IKeyInput) = false.also { println("  IScreen.keyPressed(escape=${input.isEscape}) -> false") }

        override fun onClose() = println("  IScreen.onClose")
    }

    println("host: open the screen")
    // Minecraft's own client class has no open, render, click, scroll, key or currentScreen
    // members; these are hooks of this stub client that drive the open screen directly.
    client.open(screen)
    println("host: draw with the mouse at 15,35")
    client.render(15, 35).forEach { println("  drawn: $it") }
    println("host: click at 15,35 (the button)")
    client.click(15.0, 35.0)
    println("host: click at 90,5 (the second tab)")
    client.click(90.0, 5.0)
    println("host: scroll down one step at 50,70 (the list)")
    client.scroll(50.0, 70.0, -1.0)
    println("host: draw with the mouse at 0,0")
    client.render(0, 0).forEach { println("  drawn: $it") }
    println("host: press Escape")
    client.key(256)
    println("host: open screen now: ${client.currentScreen()}")
}
