/*
 * Each subclass fixes the T that getArgument returns for it, so no cast is needed.
 */
package me.talrezo.bingo.platform.commands

import java.util.concurrent.CompletableFuture
import me.talrezo.bingo.platform.IPlayerHandle
import net.minecraft.class_2561

/**
 * A command argument by name, typed by the value getArgument returns for it.
 */
sealed class CommandArgument<T>(val name: kotlin.String) {
    /**
     * kotlin.String is spelled out because this nested String class shadows it inside the sealed
     * class.
     */
    class String(name: kotlin.String, val repeat: Boolean = false) : CommandArgument<kotlin.String>(name)
    class Text(name: kotlin.String) : CommandArgument<class_2561>(name)
    class Bool(name: kotlin.String) : CommandArgument<Boolean>(name)
    /**
     * min and max default to the full Int range, so omitting them leaves the value unbounded.
     */
    class Integer(name: kotlin.String, val min: Int = Int.MIN_VALUE, val max: Int = Int.MAX_VALUE) : CommandArgument<Int>(name)
    class NumberLong(name: kotlin.String) : CommandArgument<Long>(name)
    class Player(name: kotlin.String) : CommandArgument<IPlayerHandle?>(name)
    /**
     * The message comes as a CompletableFuture, so callers must wait on it or chain onto it before
     * reading content.
     */
    class SignedMessage(name: kotlin.String) : CommandArgument<CompletableFuture<out ISignedMessage>>(name)
}
