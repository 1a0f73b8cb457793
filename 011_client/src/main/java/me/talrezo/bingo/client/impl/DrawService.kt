package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.api.IDrawService
import me.talrezo.bingo.client.api.IDrawServiceFactory

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2960
import net.minecraft.class_332

@Environment(EnvType.CLIENT)
class DrawService(val context: class_332) : IDrawService {

    override fun drawTexture(texture: class_2960, x: Int, y: Int, z: Int, u: Float, v: Float, width: Int, height: Int, textureWidth: Int, textureHeight: Int) {
        // Only the second part of the given id is rewritten: "card" becomes
        // "textures/gui/sprites/card.png", while the first part passes through unchanged.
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

    @Environment(EnvType.CLIENT)
    companion object : IDrawServiceFactory {
        /**
         * Each call returns a new instance holding this context.
         */
        override fun create(drawContext: class_332): IDrawService = DrawService(drawContext)
    }
}
