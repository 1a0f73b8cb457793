/*
 * Wraps a class_3213; clearPlayers passes straight through to it.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IBossBar
import net.minecraft.class_3213

class BossBarImpl(val bossBar: class_3213) : IBossBar {
    fun clearPlayers() = bossBar.method_14094()
}
