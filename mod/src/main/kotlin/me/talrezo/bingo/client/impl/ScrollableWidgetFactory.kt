/*
 * Builds a ScrollableWidget around the given content, stores it in the content's widget property
 * and returns that same content object.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.IScrollableWidget
import me.talrezo.bingo.client.platform.IScrollableWidgetFactory
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object ScrollableWidgetFactory : IScrollableWidgetFactory {
    override fun create(widget: IScrollableWidget): IScrollableWidget {
        widget.widget = ScrollableWidget(widget)
        return widget
    }
}
