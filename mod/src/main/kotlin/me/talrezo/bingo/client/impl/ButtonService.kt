/*
 * Client-side IButtonService whose one method hands all of its arguments, in the same order, to
 * NinePatchButton.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.impl.screen.button.NinePatchButton
import me.talrezo.bingo.client.platform.IButtonService
import me.talrezo.bingo.client.platform.screen.IButton
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import org.joml.Vector2i

@Environment(EnvType.CLIENT)
class ButtonService : IButtonService {
    /**
     * Null texture names are passed on as they are.
     */
    override fun createNinePatchButton(sliceSize: Int, textureSize: Vector2i, texture: String?, focusedTexture: String?, inactiveTexture: String?): IButton =
        NinePatchButton(sliceSize, textureSize, texture, focusedTexture, inactiveTexture)
}
