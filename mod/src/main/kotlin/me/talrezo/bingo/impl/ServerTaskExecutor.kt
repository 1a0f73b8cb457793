package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IExecutors
import net.minecraft.server.MinecraftServer

/** Runs tasks on the server thread. */
class ServerTaskExecutor(private val server: MinecraftServer) : IExecutors.IServerTaskExecutor {
    override fun execute(command: Runnable) = server.execute(command)
}
