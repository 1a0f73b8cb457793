/*
 * Supplies the MinecraftServer by resolving BingoContext from the given Koin scope and returning
 * the server it holds; the parameters holder is ignored.
 */
package me.talrezo.bingo.common

import me.talrezo.bingo.common.scope.BingoContext
import net.minecraft.server.MinecraftServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServerDefinition : (Scope, ParametersHolder) -> MinecraftServer {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): MinecraftServer {
        return scope.get<BingoContext>().server
    }
}
