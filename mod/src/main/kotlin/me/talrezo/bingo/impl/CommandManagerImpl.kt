/*
 * Turns the command DSL into Brigadier builders. register runs the block on a Builder around a
 * literal node. Each string call adds an argument child built the same way, and executes attaches
 * a handler. The finished tree is registered with the dispatcher each time Fabric's command
 * registration event fires.
 */
package me.talrezo.bingo.impl

import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import me.talrezo.bingo.platform.commands.CommandArgument
import me.talrezo.bingo.platform.commands.ICommandManager
import me.talrezo.bingo.platform.commands.IExecutionContext
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2168
import org.slf4j.Logger

/**
 * Builds Brigadier trees from the command DSL and registers them with the server's dispatcher.
 */
class CommandManagerImpl(private val logger: Logger) : ICommandManager {

    override fun register(name: String, block: ICommandManager.ICommandBuilder.() -> Unit) {
        // The tree is built once, here, and the same builder is handed to every later registration
        // event.
        val command = Builder(LiteralArgumentBuilder.literal<class_2168>(name)).apply(block).node
        logger.debug("Registering command /{}", name)
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(command as LiteralArgumentBuilder<class_2168>)
        }
    }

    private class Builder(val node: ArgumentBuilder<class_2168, *>) : ICommandManager.ICommandBuilder {
        override fun string(name: String, repeat: Boolean, block: ICommandManager.ICommandBuilder.(CommandArgument.String) -> Unit) {
            // With repeat the argument takes the rest of the input, spaces included; otherwise it
            // takes one word or a quoted string.
            val type = if (repeat) StringArgumentType.greedyString() else StringArgumentType.string()
            val child = Builder(RequiredArgumentBuilder.argument(name, type))
            // The child's block must run before then(), because then() builds the child node at
            // once and later additions to it would be lost.
            child.block(CommandArgument.String(name, repeat))
            node.then(child.node)
        }

        override fun executes(block: IExecutionContext.() -> Unit) {
            node.executes { ctx ->
                ExecutionContextImpl(ctx).block()
                // Returns 1 as Brigadier's result whatever the block did; exceptions from the
                // block propagate.
                1
            }
        }
    }
}
