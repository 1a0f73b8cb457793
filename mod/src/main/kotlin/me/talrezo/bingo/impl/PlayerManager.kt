/*
 * Wraps each online player in a new PlayerHandle on every call. Handles are not cached, and
 * getPlayers reflects the player list at the moment it is called.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IPlayerHandle
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

class PlayerManager(
    private val server: MinecraftServer,
    private val itemStackFactory: IItemStackFactory,
) : IPlayerManager {
    override fun getPlayers(): List<IPlayerHandle> = server.method_3760().method_14571().map { forPlayer(it) }

    override fun forPlayer(player: class_3222): IPlayerHandle = PlayerHandle(player, itemStackFactory)
}
