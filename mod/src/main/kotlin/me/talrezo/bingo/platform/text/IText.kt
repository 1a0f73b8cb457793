/*
 * Holds one class_2561 value; TextImpl implements it straight from its constructor.
 */
package me.talrezo.bingo.platform.text

import net.minecraft.class_2561

interface IText {
    val value: class_2561
}
