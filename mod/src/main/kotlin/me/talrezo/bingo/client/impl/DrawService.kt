/*
 * Draws GUI sprites through a class_332 draw context. drawTexture turns a sprite identifier into
 * its PNG path and forwards the region, and drawNinePatch cuts a box into corner, edge and middle
 * pieces, then draws each one with drawTexture. The companion object is the factory, so each draw
 * context gets its own service.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.IDrawService
import me.talrezo.bingo.client.platform.IDrawServiceFactory

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2960
import net.minecraft.class_332

@Environment(EnvType.CLIENT)
class DrawService(val context: class_332) : IDrawService {

    /**
     * The namespace is kept and the path is wrapped, so a sprite path of foo/bar becomes
     * textures/gui/sprites/foo/bar.png.
     */
    override fun drawTexture(texture: class_2960, x: Int, y: Int, z: Int, u: Float, v: Float, width: Int, height: Int, textureWidth: Int, textureHeight: Int) {
        context.method_25291(
            class_2960(
                texture.method_12836(),
                "textures/gui/sprites/" + texture.method_12832() + ".png"
            ),
            x, y, z,
            u, v,
            width, height,
            textureWidth, textureHeight
        )
    }

    override fun drawNinePatch(texture: class_2960, x: Int, y: Int, width: Int, height: Int, sliceSize: Int, textureWidth: Int, textureHeight: Int) {
        // Each pairing of a horizontal slice with a vertical slice draws one piece at z 0.
        for ((dx, u, w) in slices(width, sliceSize, textureWidth))
            for ((dy, v, h) in slices(height, sliceSize, textureHeight))
                drawTexture(texture, x + dx, y + dy, 0, u.toFloat(), v.toFloat(), w, h, textureWidth, textureHeight)
    }

    /** (offset, texture offset, size) of each piece along one side: the first slice, the middle repeated, the last slice. */
    private fun slices(length: Int, slice: Int, textureLength: Int) = buildList {
        add(Triple(0, 0, slice))
        var offset = slice
        while (offset < length - slice) {
            // With length 40, slice 4 and textureLength 16, the middle pieces are (4,4,8),
            // (12,4,8), (20,4,8) and (28,4,8), and the last piece is (36,12,4); maxOf(1, …) keeps
            // the loop moving when the texture is no wider than two slices.
            val size = minOf(maxOf(1, textureLength - 2 * slice), length - slice - offset)
            add(Triple(offset, slice, size))
            offset += size
        }
        add(Triple(length - slice, textureLength - slice, slice))
    }

    @Environment(EnvType.CLIENT)
    companion object : IDrawServiceFactory {
        override fun create(drawContext: class_332): IDrawService = DrawService(drawContext)
    }
}
