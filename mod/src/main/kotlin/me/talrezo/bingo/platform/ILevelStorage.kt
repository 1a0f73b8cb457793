/*
 * Resolves a world id to its save directory as a Path that may be null.
 */
package me.talrezo.bingo.platform

import java.nio.file.Path
import net.minecraft.class_2960

interface ILevelStorage {
    fun getLevelSaveDir(worldId: class_2960): Path?
}
