/*
 * Exposes ExecutorService values named main and io, and creates an IServerTaskExecutor per server;
 * ServerTaskExecutor implements it by handing each task to server.execute.
 */
package me.talrezo.bingo.platform

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import net.minecraft.server.MinecraftServer

interface IExecutors {
    val main: ExecutorService
    val io: ExecutorService

    fun createServerTaskExecutor(server: MinecraftServer): IServerTaskExecutor

    /**
     * Runs tasks on the server's own thread.
     */
    interface IServerTaskExecutor : Executor
}
