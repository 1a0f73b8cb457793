/*
 * Reads the server, its Koin scope, a player handle and a console flag from a command source once,
 * at construction. Errors are raised as Brigadier command exceptions.
 */
package me.talrezo.bingo.impl

import com.mojang.brigadier.exceptions.SimpleCommandExceptionType
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.platform.IPlayerHandle
import me.talrezo.bingo.platform.commands.IExecutionSource
import net.minecraft.class_2168
import net.minecraft.class_2561
import org.koin.core.scope.Scope

open class ExecutionSourceImpl(
    source: class_2168,
) : IExecutionSource {

    override val server = source.method_9211()
    /**
     * Construction throws IllegalArgumentException when BingoKoin has no scope for this server, so
     * a scope must be registered before any command uses this source.
     */
    override val scope: Scope = BingoKoin.getScope(source.method_9211())
        ?: throw IllegalArgumentException("No scope registered for this server!")
    override val player: IPlayerHandle? = source.method_44023()?.let { PlayerHandle(it) }
    override val isConsole = source.method_9228() == null

    /**
     * Returns Nothing: it always throws a CommandSyntaxException carrying the text.
     */
    override fun error(text: class_2561): Nothing {
        throw SimpleCommandExceptionType(text).create()
    }
}
