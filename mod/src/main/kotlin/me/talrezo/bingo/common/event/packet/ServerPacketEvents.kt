/*
 * Each Channel pairs an id with a serializer. send encodes the packet as JSON text and passes its
 * bytes, under that id, to the platform networking.
 */
package me.talrezo.bingo.common.event.packet

import kotlinx.serialization.KSerializer
import me.talrezo.bingo.common.timer.TimerPacket
import me.talrezo.bingo.common.utils.json
import me.talrezo.bingo.platform.IServerNetworking
import net.minecraft.class_2960
import net.minecraft.class_3222

/** The channels the server sends the mod's packets on. */
class ServerPacketEvents(private val networking: IServerNetworking) {
    inner class Channel<T>(private val id: class_2960, private val serializer: KSerializer<T>) {
        /**
         * Kotlin's toByteArray without arguments encodes the text as UTF-8.
         */
        fun send(player: class_3222, packet: T) =
            networking.send(player, id, json.encodeToString(serializer, packet).toByteArray())
    }

    val timerV1 = Channel(class_2960("bingo", "timer_v1"), TimerPacket.serializer())
}
