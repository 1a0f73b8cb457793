package me.talrezo.bingo.common

import me.talrezo.bingo.common.commands.ChatCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatCommandDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Creates a fresh ChatCommand per invocation over the command and scoreboard managers,
        // ignoring call parameters.
        return ChatCommand(scope.get(), scope.get())
    }
}
