/*
 * Wraps a class_11908 so IKeyInput callers read isEscape, which forwards to its method_74231.
 */
package me.talrezo.bingo.client.impl.screen

import me.talrezo.bingo.client.platform.screen.IKeyInput
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_11908

@Environment(EnvType.CLIENT)
class KeyInputImpl(val input: class_11908) : IKeyInput {
    override val isEscape: Boolean
        get() = input.method_74231()
}
