/*
 * Exposes a message's content as class_2561; SignedMessageImpl reads it from class_7471.
 */
package me.talrezo.bingo.platform.commands

import net.minecraft.class_2561

interface ISignedMessage {
    val content: class_2561
}
