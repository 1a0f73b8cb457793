/*
 * Wraps the server's boss bar manager to look up, create, remove and list boss bars by string id.
 * Listing also merges in bars held in a shared weak-reference list.
 */
package me.talrezo.bingo.impl

import java.lang.ref.WeakReference
import java.util.Collections
import me.talrezo.bingo.platform.IBossBar
import me.talrezo.bingo.platform.IBossBarManager
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3002
import net.minecraft.class_3213
import net.minecraft.server.MinecraftServer

class BossBarManager(
    private val server: MinecraftServer,
) : IBossBarManager {

    override fun get(id: String): IBossBar? {
        return server.method_3837().method_12971(class_2960.method_60654(id))
            ?.let { BossBarImpl(it) }
    }

    override fun remove(bossBar: IBossBar) {
        // Removal needs the concrete wrapper to reach the underlying bar, so any other
        // implementation throws IllegalArgumentException.
        require(bossBar is BossBarImpl)
        // Players are always cleared, but only bars of the type the server manager holds are then
        // removed from it.
        bossBar.clearPlayers()

        (bossBar.bossBar as? class_3002)?.let {
            server.method_3837().method_12973(it)
        }
    }

    override fun add(id: String, title: class_2561): IBossBar {
        return BossBarImpl(
            server.method_3837().method_12970(class_2960.method_60654(id), title)
        )
    }

    override fun list(): List<IBossBar> {
        // References whose bar has been collected return null from get() and are dropped by
        // mapNotNull.
        return server.method_3837().method_12969().map { BossBarImpl(it) } +
                serverBossBars.mapNotNull { it.get() }.map { BossBarImpl(it) }
    }

    companion object {
        // Boss bars not held by the server's command boss bar manager, kept as weak
        // references so that they are also returned by list()
        internal val serverBossBars: MutableList<WeakReference<class_3213>> = Collections.synchronizedList(mutableListOf())
    }

}
