/*
 * Wraps a client-side texture object behind INativeImage, forwarding pixel writes, upload and
 * close to it while carrying the texture's id and size for callers.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.INativeImage
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1043
import net.minecraft.class_1921
import net.minecraft.class_2960

@Environment(EnvType.CLIENT)
class NativeImageImpl(
    private val texture: class_1043,
    val textureId: class_2960,
    val width: Int,
    val height: Int,
) : INativeImage {
    internal val renderLayer by lazy { class_1921.method_62277(textureId) }

    override fun setPixel(x: Int, y: Int, color: Int) {
        // The safe call skips the write whenever method_4525 returns null.
        texture.method_4525()?.method_61941(x, y, color)
    }

    override fun upload() {
        texture.method_4524()
    }

    override fun close() {
        texture.close()
    }
}
