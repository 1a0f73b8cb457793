/*
 * Adapts a class_437 screen to IScreenHelper. Width and height are read live from the screen's
 * fields. Click callbacks hook Fabric's per-screen after-mouse-click event. Buttons are appended
 * to Fabric's button list for that screen.
 */
package me.talrezo.bingo.client.impl.screen

import me.talrezo.bingo.client.impl.screen.button.ButtonImpl
import me.talrezo.bingo.client.platform.screen.IButton
import me.talrezo.bingo.client.platform.screen.IScreenHelper
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents
import net.fabricmc.fabric.api.client.screen.v1.Screens
import net.minecraft.class_437
import org.joml.Vector2i

@Environment(EnvType.CLIENT)
open class ScreenHelperImpl(
    override val screen: class_437
) : IScreenHelper {

    override val width: Int
        get() = screen.field_22789
    override val height: Int
        get() = screen.field_22790

    override fun onAfterLeftClick(callback: (Vector2i) -> Unit) {
        ScreenMouseEvents.afterMouseClick(screen).register { _, click, _ ->
            if (click.method_74245() == 0) {
                callback(Vector2i(click.comp_4798().toInt(), click.comp_4799().toInt()))
                true
            } else false
        }
    }

    override fun addButton(button: IButton) {
        // Only a ButtonImpl exposes the inner widget that goes into the list, so any other IButton
        // throws IllegalArgumentException.
        require(button is ButtonImpl)
        Screens.getButtons(this.screen)
            .add(button.button)
    }

    override fun close() {
        screen.method_25419()
    }
}
