/*
 * Singleton that exposes two shared executor services obtained from class_156, plus a factory that
 * wraps a server in a ServerTaskExecutor.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IExecutors
import net.minecraft.class_156
import net.minecraft.server.MinecraftServer
import java.util.concurrent.ExecutorService

object Executors : IExecutors {

    override val main: ExecutorService = class_156.method_18349().comp_3205()
    override val io: ExecutorService = class_156.method_27958().comp_3205()

    override fun createServerTaskExecutor(server: MinecraftServer): IExecutors.IServerTaskExecutor {
        return ServerTaskExecutor(server)
    }
}
