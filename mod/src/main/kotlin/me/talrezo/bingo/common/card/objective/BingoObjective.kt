/*
 * Defines one file-private value, derived by calling method_10978 with false on
 * class_2583.field_24360.
 */
package me.talrezo.bingo.common.card.objective

import net.minecraft.class_2583

/**
 * Evaluated once when the file initializes, so every use here shares the same object.
 */
private val NON_ITALIC_STYLE = class_2583.field_24360.method_10978(false)
