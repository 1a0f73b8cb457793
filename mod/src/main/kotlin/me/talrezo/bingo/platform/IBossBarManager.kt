/*
 * Keeps IBossBar values under string ids; add takes a title, and get's result is nullable.
 */
package me.talrezo.bingo.platform

import net.minecraft.class_2561

interface IBossBarManager {
    fun get(id: String): IBossBar?
    fun remove(bossBar: IBossBar)
    fun add(id: String, title: class_2561): IBossBar
    fun list(): List<IBossBar>
}
