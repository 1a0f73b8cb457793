/*
 * Adapts an IScrollableWidget to a class_7528 widget: each render pass copies bounds and padding
 * from the content, then draws a translucent backdrop and lets the content draw in padded local
 * coordinates. Scroll height comes from measureContentHeight, with a fixed step of 9.0.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.IScrollableWidget
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_6382
import net.minecraft.class_7528

@Environment(EnvType.CLIENT)
class ScrollableWidget(
    private val content: IScrollableWidget
) : class_7528(0, 0, 0, 0, class_2561.method_43473()) {

    private var contentPadding: Int = 4

    override fun method_44381(): Int {
        return contentPadding
    }

    override fun method_44386(context: class_332?) {}
    override fun method_47399(builder: class_6382?) {}

    override fun method_44391(): Int = content.measureContentHeight()
    override fun method_44393(): Double = 9.0

    override fun method_48579(context: class_332?, mouseX: Int, mouseY: Int, delta: Float) {
        // Layout is re-synced every frame before super renders, so changes to the content's bounds
        // or padding show on the next draw.
        method_46421(content.x)
        method_46419(content.y)
        super.field_22758 = content.width
        super.field_22759 = content.height
        contentPadding = content.padding
        super.method_48579(context, mouseX, mouseY, delta)
    }

    override fun method_44389(
        context: class_332,
        mouseX: Int,
        mouseY: Int,
        delta: Float
    ) {
        val drawService = DrawService(context)
        // translucent black background behind the contents
        context.method_51737(
            method_46426(), method_46427(),
            method_46426() + super.field_22758, method_46427() + super.field_22759,
            0, 0x40000000
        )
        // Push before translating and pop after rendering so the padding offset does not leak into
        // later drawing.
        context.method_51448().method_22903()
        context.method_51448().method_46416(
            (method_46426() + contentPadding).toFloat(),
            (method_46427() + contentPadding).toFloat(),
            0f
        )
        // Mouse coordinates get the same offset: widget x 10 with padding 4 turns mouseX 20 into
        // 6.
        content.renderContents(drawService, mouseX - (method_46426() + contentPadding), mouseY - (method_46427() + contentPadding))
        context.method_51448().method_22909()
    }
}
