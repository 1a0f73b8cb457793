package me.talrezo.bingo.client.platform

import net.minecraft.class_2960

interface IDrawService {
    fun drawTexture(texture: class_2960, x: Int, y: Int, z: Int, u: Float, v: Float, width: Int, height: Int, textureWidth: Int, textureHeight: Int)

    /** Draws [texture] over width x height: its corners of [sliceSize] as they are, its edges and middle repeated. */
    fun drawNinePatch(texture: class_2960, x: Int, y: Int, width: Int, height: Int, sliceSize: Int, textureWidth: Int, textureHeight: Int)
}
