package me.talrezo.bingo.common.scope

import net.minecraft.server.MinecraftServer
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

object BingoKoin {
    /** The id of the game scope of [server]. */
    fun scopeId(server: MinecraftServer) = "bingo-${System.identityHashCode(server)}"

    /** The server's game scope, or null when no game scope is open for it. */
    fun getScope(server: MinecraftServer): Scope? = GlobalContext.getOrNull()?.getScopeOrNull(scopeId(server))
}
