/*
 * Turns a class_2561 into a JSON string; TextSerializer implements it.
 */
package me.talrezo.bingo.platform

import net.minecraft.class_2561

interface ITextSerializer {
    fun toJson(text: class_2561): String
}
