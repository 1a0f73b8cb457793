/*
 * Builds a TimerPacketController from four dependencies looked up in the calling scope, and never
 * reads the parameters passed at lookup.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.timer.TimerPacketController

import net.minecraft.server.MinecraftServer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the function type lets an instance be registered where Koin expects a definition
 * block.
 */
internal class TimerPacketControllerFactory : (Scope, ParametersHolder) -> TimerPacketController {
    /**
     * If any of the four lookups has no definition, scope.get() throws and no controller is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimerPacketController {
        // Each argument is resolved from this scope by its own declared parameter type.
        return TimerPacketController(
            server = scope.get(),
            state = scope.get(),
            packetEvents = scope.get(),
            events = scope.get(),
        )
    }
}
