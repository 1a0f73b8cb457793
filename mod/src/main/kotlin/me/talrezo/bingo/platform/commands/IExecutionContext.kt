/*
 * Adds messaging and typed argument lookup to IExecutionSource; getArgument's return type comes
 * from the argument's T.
 */
package me.talrezo.bingo.platform.commands

import net.minecraft.class_2561

interface IExecutionContext : IExecutionSource {
    fun sendMessage(text: class_2561)
    fun sendFeedback(text: class_2561)
    fun <T> getArgument(arg: CommandArgument<T>): T
}
