/*
 * Declares one call that runs a command string against a given server.
 */
package me.talrezo.bingo.platform

import net.minecraft.server.MinecraftServer

interface ICommandRunner {
    fun runSilentCommand(server: MinecraftServer, cmd: String)
}
