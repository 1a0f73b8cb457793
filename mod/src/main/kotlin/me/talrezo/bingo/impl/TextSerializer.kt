/*
 * Converts a class_2561 to a JSON string through class_2561.class_2562.method_10867.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.ITextSerializer
import net.minecraft.class_2561

class TextSerializer : ITextSerializer {
    override fun toJson(text: class_2561): String = class_2561.class_2562.method_10867(text)
}
