/*
 * Implements ICommandRunner: it derives a command source from the server through method_3739 and
 * method_36321, then passes that source and cmd to method_44252.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.ICommandRunner
import net.minecraft.class_2165
import net.minecraft.server.MinecraftServer

class CommandRunner : ICommandRunner {
    override fun runSilentCommand(server: MinecraftServer, cmd: String) {
        val commandSource = server.method_3739()
            .method_36321(class_2165.field_17395)
        server.method_3734().method_44252(commandSource, cmd)
    }
}
