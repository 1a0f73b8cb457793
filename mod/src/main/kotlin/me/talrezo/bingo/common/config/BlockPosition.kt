package me.talrezo.bingo.common.config

import kotlinx.serialization.Serializable
import net.minecraft.class_2338

@Serializable
data class BlockPosition(val x: Int, val y: Int, val z: Int) {

    companion object {
        fun fromBlockPos(pos: class_2338): BlockPosition {
            return BlockPosition(pos.method_10263(), pos.method_10264(), pos.method_10260())
        }
    }

    /**
     * Each axis defaults to 0, so move(y = 1) on [3, 64, -2] gives [3, 65, -2] and leaves the
     * original unchanged.
     */
    fun move(x: Int = 0, y: Int = 0, z: Int = 0): BlockPosition {
        return copy(this.x + x, this.y + y, this.z + z)
    }

    fun toBlockPos(): class_2338 {
        return class_2338(x, y, z)
    }

    // Chunks are 16 blocks wide on the horizontal (x/z) axes; floor division keeps negative coordinates in the right chunk
    fun toChunkPos(): Pair<Int, Int> {
        return Pair(Math.floorDiv(x, 16), Math.floorDiv(z, 16))
    }

    /**
     * Prints as "[x, y, z]".
     */
    override fun toString() = "[$x, $y, $z]"

}
