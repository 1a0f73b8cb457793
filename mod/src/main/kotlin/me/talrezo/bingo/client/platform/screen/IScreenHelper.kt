package me.talrezo.bingo.client.platform.screen

import net.minecraft.class_437
import org.joml.Vector2i

interface IScreenHelper {
    val screen: class_437
    val width: Int
    val height: Int

    /** Calls [callback] with the position of each left click on the screen. */
    fun onAfterLeftClick(callback: (Vector2i) -> Unit)
    fun addButton(button: IButton)
    fun close()
}
