/*
 * Gives the next map id and stores a class_22 state under an integer id.
 */
package me.talrezo.bingo.platform

import net.minecraft.class_22

interface IMapService {
    val nextMapId: Int

    fun putMapState(id: Int, state: class_22)
}
