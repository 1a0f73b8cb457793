/*
 * Builds ServerPacketEvents around the IServerNetworking resolved from the Koin scope, ignoring
 * call parameters.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.platform.IServerNetworking
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServerPacketEventsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // A new instance is made per invoke.
        return ServerPacketEvents(
            networking = scope.get<IServerNetworking>(),
        )
    }
}
