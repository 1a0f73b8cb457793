/*
 * What a command runs against: its server, a Koin scope, the player behind it (possibly null), and
 * whether it came from the console.
 */
package me.talrezo.bingo.platform.commands

import me.talrezo.bingo.platform.IPlayerHandle
import net.minecraft.class_2561
import net.minecraft.server.MinecraftServer
import org.koin.core.scope.Scope

interface IExecutionSource {
    val server: MinecraftServer
    val scope: Scope
    val player: IPlayerHandle?
    val isConsole: Boolean

    /** Aborts the command with this error. */
    fun error(text: class_2561): Nothing
}
