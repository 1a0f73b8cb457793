/*
 * Registers a /restart command for players with permission level 2. It calls the server's
 * method_3747 with false and reports success.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.minecraft.class_2168

object RestartCommand {

    fun init() {
        registerCommands {
            yield(LiteralArgumentBuilder.literal<class_2168>("restart")
                .requirePermission(2)
                .executes { ctx ->
                    ctx.source.method_9211().method_3747(false)
                    1
                })
        }
    }

}
