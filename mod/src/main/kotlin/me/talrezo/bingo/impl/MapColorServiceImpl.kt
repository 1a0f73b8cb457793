/*
 * Builds a table from map color byte to integer color.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IMapColorService
import net.minecraft.class_3620

class MapColorServiceImpl : IMapColorService {

    override val mapColors: Map<Byte, Int>
        get() = (4 until 248).associate {
            it.toByte() to class_3620.method_38480(it)
        }
}
