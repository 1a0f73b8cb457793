/*
 * Builds and registers a server-only "restart" command with Brigadier. Once its three requirements
 * pass, the bare command calls method_3747(false) on the source's method_9211 object. Its "abort"
 * child gets the restart timer and text provider from this server's Koin scope, resets the timer
 * if it is running and sends the matching message.
 */
package me.talrezo.bingo.common.autorestart

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.commands.BaseCommand
import me.talrezo.bingo.common.commands.require
import me.talrezo.bingo.common.commands.requireBingoInstance
import me.talrezo.bingo.common.commands.requirePermission
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.generated.StringKey
import net.fabricmc.api.EnvType
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2168

class RestartCommand : BaseCommand() {

    init {
        // The command is registered only in a server environment; elsewhere it does not exist at
        // all.
        if (FabricLoader.getInstance().environmentType == EnvType.SERVER) {
            // All three predicates must hold for the node to be usable, and because abort is its
            // child, the same checks gate abort too.
            val command = LiteralArgumentBuilder.literal<class_2168>("restart")
                .require(
                    requireBingoInstance(),
                    requirePermission(Permission.COMMAND_RESTART),
                    { it.method_9211().method_3816() },
                )
                .executes { ctx ->
                    ctx.source.method_9211().method_3747(false)
                    // Returning 1 reports success to Brigadier.
                    1
                }
                .then(
                    LiteralArgumentBuilder.literal<class_2168>("abort")
                        .executes { ctx ->
                            ctx.source?.method_9211()?.let { server ->
                                val scope = BingoKoin.getScope(server) ?: return@let 0

                                // Reached only when BingoKoin has a scope for this server;
                                // otherwise abort returns 0, as it also does when the source or
                                // the method_9211 result is null.
                                val text: TextProvider = scope.get()
                                val timer: RestartTimerState = scope.get()

                                // Resetting a running restart timer is what counts as an abort here.
                                // With no timer running, only the not-scheduled message is sent.
                                if (timer.isRunning) {
                                    timer.reset()
                                    // The aborted message passes true as the second argument and
                                    // the not-scheduled one passes false.
                                    ctx.source.method_9226({ text.string(StringKey.CommandRestartAborted) }, true)
                                }
                                else ctx.source.method_9226({ text.string(StringKey.CommandRestartNotScheduled) }, false)
                                // Both branches return 1, so an abort with nothing scheduled still
                                // counts as success.
                                1
                            } ?: 0
                        }
                )

            register(command)
        }
    }

}
