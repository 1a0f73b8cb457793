/*
 * Decodes a structure from an NBT stream with class_2507.method_10629. `use` closes the stream
 * once it is read, even on failure. The decoded data becomes a structure through the world's
 * method_14183().method_21891, and the structure is then placed offset by half its size.
 */
package me.talrezo.bingo.impl

import java.io.InputStream
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.platform.IStructureManager
import net.minecraft.class_2505
import net.minecraft.class_2507
import net.minecraft.class_2633
import net.minecraft.class_3218
import net.minecraft.class_3492

class StructureManager : IStructureManager {
    override fun placeStructure(world: class_3218, pos: BlockPosition, nbt: InputStream) {
        val structure = world.method_14183().method_21891(nbt.use { class_2507.method_10629(it, class_2505.method_53898()) })

        // Centred on pos: shifted by half the structure's size
        val size = structure.method_15160()
        // Kotlin integer division truncates toward zero. For size 5×3×4 at (10, 64, 10) the offset
        // is (-2, -1, -2), so placing starts at (8, 63, 8); the odd extra block falls on the
        // positive side.
        val worldPos = pos.toBlockPos().method_10069(-size.method_10263() / 2, -size.method_10264() / 2, -size.method_10260() / 2)

        structure.method_15172(world, worldPos, worldPos, class_3492(), class_2633.method_20048(world.method_8412()), 2)
    }
}
