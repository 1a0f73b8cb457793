package me.talrezo.bingo.client.impl.screen

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_4068

/** ScreenImpl's helper: it also adds and clears the screen's drawable children (the widgets). */
@Environment(EnvType.CLIENT)
class MutableScreenHelperImpl(private val screenImpl: ScreenImpl) : ScreenHelperImpl(screenImpl) {
    fun addDrawableChild(drawable: class_4068) = screenImpl.bingoAddDrawableChild(drawable)

    fun clearChildren() = screenImpl.bingoClearChildren()
}
