/*
 * Draws a client-side button from one of two sprite ids instead of a superclass texture. The
 * constructor gives the superclass a null texture, zero offsets and the button's own size as
 * texture size, and wraps onClick as its click callback.
 */
package me.talrezo.bingo.client.impl

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_344
import net.minecraft.class_4185

@Environment(EnvType.CLIENT)
class LegacyTexturedButton(
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    private val normalTexture: class_2960?,
    private val focusedTexture: class_2960?,
    onClick: (class_4185) -> Unit,
    message: class_2561,
) : class_344(x, y, width, height, 0, 0, 0, null, width, height, { onClick(it) }, message) {
    override fun method_48579(context: class_332?, mouseX: Int, mouseY: Int, delta: Float) {
        // When method_25367() is true the focused id is used, otherwise the normal one. An id
        // "ns:button" is drawn from "ns:textures/gui/sprites/button.png", and a null id stays
        // null.
        val id = if (method_25367())
            focusedTexture
        else
            normalTexture

        // Sprite ids are mapped to their full texture file path
        context?.method_25290(
            id?.let { class_2960.method_43902(it.method_12836(), "textures/gui/sprites/${it.method_12832()}.png") },
            method_46426(),
            method_46427(),
            this.field_2126,
            this.field_2125,
            this.field_22758, this.field_22759, this.field_2124, this.field_19080
        )
    }
}
