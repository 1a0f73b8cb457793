/*
 * Wraps a class_7471, reading content through method_46291 on every access.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.commands.ISignedMessage
import net.minecraft.class_7471

class SignedMessageImpl(val message: class_7471) : ISignedMessage {
    override val content get() = message.method_46291()
}
