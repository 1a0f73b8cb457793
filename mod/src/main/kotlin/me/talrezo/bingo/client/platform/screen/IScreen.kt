package me.talrezo.bingo.client.platform.screen

import me.talrezo.bingo.client.platform.IDrawService

/** What a ScreenImpl shows and does; a handler answering false leaves the event to the base screen. */
interface IScreen {
    fun init() {}
    fun resize(width: Int, height: Int) {}
    fun beforeRender(drawService: IDrawService) {}
    fun render(drawService: IDrawService, mouseX: Int, mouseY: Int, delta: Float) {}
    fun mouseClicked(mouseX: Double, mouseY: Double, button: Int): Boolean = false
    fun mouseDragged(mouseX: Double, mouseY: Double): Boolean = false
    fun mouseReleased(mouseX: Double, mouseY: Double): Boolean = false
    fun mouseScrolled(mouseX: Double, mouseY: Double, amount: Double): Boolean = false
    fun keyPressed(input: IKeyInput): Boolean = false
    fun shouldPause(): Boolean = false
    fun shouldCloseOnEsc(): Boolean = true
    fun onClose() {}
}
