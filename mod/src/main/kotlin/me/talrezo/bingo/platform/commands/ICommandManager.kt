package me.talrezo.bingo.platform.commands

/**
 * Registers commands from a small DSL: each builder adds an argument below the current node and
 * runs its block there; executes sets what the node runs.
 */
interface ICommandManager {
    fun register(name: String, block: ICommandBuilder.() -> Unit)

    interface ICommandBuilder {
        fun string(name: String, repeat: Boolean = false, block: ICommandBuilder.(CommandArgument.String) -> Unit)
        fun executes(block: IExecutionContext.() -> Unit)
    }
}
