/*
 * Wires an EventManager from two dependencies resolved out of the Koin scope, the scope manager
 * and server packet events; parameters are ignored.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.event.EventManager
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.scope.ScopeManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventManagerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each invoke returns a new EventManager.
        return EventManager(
            scopeManager = scope.get<ScopeManager>(),
            serverPacketEvents = scope.get<ServerPacketEvents>(),
        )
    }
}
