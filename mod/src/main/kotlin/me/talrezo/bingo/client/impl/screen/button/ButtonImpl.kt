package me.talrezo.bingo.client.impl.screen.button

import me.talrezo.bingo.client.platform.screen.IButton
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_4264

/** A button backed by a Minecraft widget, which ScreenHelperImpl adds to the screen. */
@Environment(EnvType.CLIENT)
interface ButtonImpl : IButton {
    val button: class_4264
}
