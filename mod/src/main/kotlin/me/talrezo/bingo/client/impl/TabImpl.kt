/*
 * A tab for the vanilla tab bar whose title is the text given at construction.
 */
package me.talrezo.bingo.client.impl

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_8087

@Environment(EnvType.CLIENT)
class TabImpl(private val title: class_2561) : class_8087 {
    override fun method_48610(): class_2561 = title
}
