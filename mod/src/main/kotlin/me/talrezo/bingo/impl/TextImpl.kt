/*
 * Wraps a class_2561 as IText, exposing it unchanged as value.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.text.IText
import net.minecraft.class_2561

class TextImpl(override val value: class_2561) : IText
