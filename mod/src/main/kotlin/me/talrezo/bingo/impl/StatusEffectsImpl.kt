/*
 * The companion object implements IStatusEffectsFactory; each nightVision call builds a fresh
 * class_1293 from class_1294.field_5925.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IStatusEffectsFactory
import net.minecraft.class_1293
import net.minecraft.class_1294

class StatusEffectsImpl {
    companion object : IStatusEffectsFactory {
        override fun nightVision() = class_1293(class_1294.field_5925, -1, 0, false, false)
    }
}
