/*
 * Adapts a Brigadier CommandContext to the platform's IExecutionContext. Messages are sent back
 * through the command's source, and arguments are read by name with the reader that matches each
 * CommandArgument variant. Server, scope and player state come from the ExecutionSourceImpl base,
 * which is built from the same source.
 */
package me.talrezo.bingo.impl

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import me.talrezo.bingo.platform.commands.CommandArgument
import me.talrezo.bingo.platform.commands.IExecutionContext
import net.minecraft.class_2168
import net.minecraft.class_2178
import net.minecraft.class_2186
import net.minecraft.class_2196
import net.minecraft.class_2561
import java.util.concurrent.CompletableFuture

class ExecutionContextImpl(
    private val ctx: CommandContext<class_2168>
) : ExecutionSourceImpl(ctx.source), IExecutionContext {

    override fun sendMessage(text: class_2561) {
        ctx.source.method_45068(text)
    }

    /**
     * Unlike sendMessage, this hands the text over lazily as a supplier lambda, together with a
     * true flag.
     */
    override fun sendFeedback(text: class_2561) {
        ctx.source.method_9226({ text }, true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getArgument(arg: CommandArgument<T>): T {
        // The result is cast to T without a check, so each variant's T must match what its reader
        // returns. SignedMessage yields a CompletableFuture rather than the message itself. Player
        // gives null if the lookup returns null.
        return when(arg) {
            is CommandArgument.String -> StringArgumentType.getString(ctx, arg.name)
            is CommandArgument.Text -> class_2178.method_9280(ctx, arg.name)
            is CommandArgument.Bool -> BoolArgumentType.getBool(ctx, arg.name)
            is CommandArgument.Integer -> IntegerArgumentType.getInteger(ctx, arg.name)
            is CommandArgument.NumberLong -> LongArgumentType.getLong(ctx, arg.name)
            is CommandArgument.Player -> class_2186.method_9315(ctx, arg.name)?.let { PlayerHandle(it) }
            is CommandArgument.SignedMessage -> {
                // The signed message is resolved asynchronously, so hand back a future
                val future = CompletableFuture<SignedMessageImpl>()
                // The future is completed only inside this callback, so anyone waiting on it sees
                // nothing until the callback runs.
                class_2196.method_45562(ctx, arg.name) {
                    future.complete(SignedMessageImpl(it))
                }
                future
            }
        } as T
    }
}
