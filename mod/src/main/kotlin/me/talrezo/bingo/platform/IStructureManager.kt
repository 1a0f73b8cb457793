package me.talrezo.bingo.platform

import java.io.InputStream
import me.talrezo.bingo.common.config.BlockPosition
import net.minecraft.class_3218

interface IStructureManager {
    /** Places the structure read from [nbt] (a compressed structure file) centred on [pos]. */
    fun placeStructure(world: class_3218, pos: BlockPosition, nbt: InputStream)
}
