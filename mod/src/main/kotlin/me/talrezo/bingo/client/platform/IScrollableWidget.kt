package me.talrezo.bingo.client.platform

import net.minecraft.class_339

/** What a scrollable area shows; IScrollableWidgetFactory sets [widget] to the widget that draws it. */
interface IScrollableWidget {
    val x: Int
    val y: Int
    val width: Int
    val height: Int
    val padding: Int
    var widget: class_339?

    fun measureContentHeight(): Int

    /** Draws the contents from the padded corner; the mouse position is relative to it. */
    fun renderContents(drawService: IDrawService, mouseX: Int, mouseY: Int)
}
