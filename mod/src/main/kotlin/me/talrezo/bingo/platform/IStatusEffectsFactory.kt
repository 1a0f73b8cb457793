package me.talrezo.bingo.platform

import net.minecraft.class_1293

interface IStatusEffectsFactory {
    /** Night vision that lasts until it is removed, without particles. */
    fun nightVision(): class_1293
}
