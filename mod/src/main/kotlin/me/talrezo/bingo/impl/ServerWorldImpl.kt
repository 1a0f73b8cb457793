/*
 * Wraps a class_3218 world; the companion object is the IServerWorldFactory.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IServerWorldFactory
import net.minecraft.class_3218

class ServerWorldImpl(val world: class_3218) {
    companion object : IServerWorldFactory
}
