package me.talrezo.bingo.client.platform

import me.talrezo.bingo.client.platform.screen.IButton
import org.joml.Vector2i

interface IButtonService {
    /** A button drawn from [texture] (or the focused or inactive one) sliced into nine at [sliceSize]. */
    fun createNinePatchButton(sliceSize: Int, textureSize: Vector2i, texture: String?, focusedTexture: String?, inactiveTexture: String?): IButton
}
