/*
 * Sends a raw byte payload to one player on a channel through Fabric's ServerPlayNetworking.
 * Before sending, it logs the channel, the byte count and the player's method_5820 value.
 */
package me.talrezo.bingo.impl.networking

import me.talrezo.bingo.platform.IServerNetworking
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2960
import net.minecraft.class_3222
import org.slf4j.Logger

class ServerNetworkingImpl(
    private val logger: Logger,
    private val itemStackFactory: IItemStackFactory,
) : IServerNetworking {
    override fun send(player: class_3222, channel: class_2960, payload: ByteArray) {
        // SLF4J fills the {} placeholders only when debug is enabled, but the arguments are still
        // evaluated.
        logger.debug("Sending {} ({} bytes) to {}", channel, payload.size, player.method_5820())
        ServerPlayNetworking.send(player, channel, payload)
    }
}
