/*
 * Provides a ButtonImpl backed by an inner class_4264 widget that renders a nine-patch texture
 * chosen from its state. The position, size, message and active properties read and write that
 * widget directly. Pressing the widget fires onClick with Unit. The sliceSize and textureSize
 * constructor values are passed unchanged to DrawService.drawNinePatch on every render.
 */
package me.talrezo.bingo.client.impl.screen.button

import me.talrezo.bingo.common.utils.ReturnEventListener
import me.talrezo.bingo.impl.TextImpl
import me.talrezo.bingo.platform.text.IText
import me.talrezo.bingo.platform.utils.IReturnEventListener
import me.talrezo.bingo.client.impl.DrawService
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_11907
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_332
import net.minecraft.class_4264
import net.minecraft.class_6382
import net.minecraft.class_8666
import org.joml.Vector2i

@Environment(EnvType.CLIENT)
class NinePatchButton(
    internal val sliceSize: Int,
    internal val textureSize: Vector2i,
    texture: String?,
    focusedTexture: String?,
    inactiveTexture: String?,
): ButtonImpl {

    /**
     * inactiveTexture fills both the second and fourth slots and focusedTexture the third; a null
     * path string leaves its slot null.
     */
    internal val textures = class_8666(
        texture?.let { class_2960.method_60654(it) },
        inactiveTexture?.let { class_2960.method_60654(it) },
        focusedTexture?.let { class_2960.method_60654(it) },
        inactiveTexture?.let { class_2960.method_60654(it) }
    )

    override var position: Vector2i
        get() = Vector2i(button.method_46426(), button.method_46427())
        set(value) {
            button.method_46421(value.x)
            button.method_46419(value.y)
        }

    override var size: Vector2i
        get() = Vector2i(button.method_25368(), button.method_25364())
        set(value) {
            button.method_25358(value.x)
            button.method_53533(value.y)
        }

    override var message: IText
        get() = TextImpl(button.method_25369().method_27661())
        set(value) {
            button.method_25355(value.value)
        }

    override var active: Boolean
        get() = button.field_22763
        set(value) {
            button.field_22763 = value
        }

    override val onClick: IReturnEventListener<Unit, Unit> = ReturnEventListener()

    /**
     * The widget starts at 0,0 with zero width and height, so nothing sizable appears until size
     * is set.
     */
    override val button: class_4264 = object: class_4264(
        0, 0,
        0, 0,
        class_2561.method_43473()
    ) {

        override fun method_47399(builder: class_6382) {
            method_37021(builder)
        }

        override fun method_75752(context: class_332, mouseX: Int, mouseY: Int, deltaTicks: Float) {
            val service = DrawService(context)

            // The texture is looked up from field_22763 and method_25367(); if that slot is null,
            // the !! throws NullPointerException mid-render.
            val identifier = textures.method_52729(field_22763, method_25367())!!
            service.drawNinePatch(
                identifier,
                method_46426(), method_46427(),
                field_22758, field_22759,
                sliceSize,
                textureSize.x, textureSize.y
            )

            method_75799(context.method_75788(), field_22754, 2)
        }

        override fun method_25306(input: class_11907) {
            // Every press fires onClick, and the input itself is ignored.
            onClick.invoke(Unit)
        }

    }

}
