/*
 * Pushes the remaining game time to clients: on each game tick it subtracts the in-game duration
 * from the configured time limit. It sends a TimerPacket through packetEvents.timerV1 to every
 * entry of the server's list only when the whole-second count has changed and is not negative.
 */
package me.talrezo.bingo.common.timer

import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.state.BingoState
import net.minecraft.server.MinecraftServer

class TimerPacketController(
    private val server: MinecraftServer,
    private val state: BingoState,
    private val packetEvents: ServerPacketEvents,
    events: ScopedEvents,
) {

    /**
     * Starts at -1, so the first non-negative reading always counts as a change and is sent.
     */
    private var prevSecondsRemaining: Long = -1

    init {
        events.onGameTick {
            val timeLimit = state.options.timeLimit ?: return@onGameTick
            val duration = state.ingameDuration() ?: return@onGameTick

            val secondsRemaining = (timeLimit - duration).inWholeSeconds

            // inWholeSeconds truncates, so 10.9 s left reads as 10 and many ticks share one value
            // and send nothing.
            if (secondsRemaining != prevSecondsRemaining && secondsRemaining >= 0) {
                prevSecondsRemaining = secondsRemaining

                // update the timer for all players
                val packet = TimerPacket(secondsRemaining.toInt())
                server.method_3760().method_14571().forEach { player ->
                    packetEvents.timerV1.send(player, packet)
                }
            }
        }
    }
}
