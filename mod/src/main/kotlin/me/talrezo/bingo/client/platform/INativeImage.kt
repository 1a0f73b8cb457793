package me.talrezo.bingo.client.platform

/** An image in memory, shown as a texture once uploaded. */
interface INativeImage : AutoCloseable {
    fun setPixel(x: Int, y: Int, color: Int)
    fun upload()
}
