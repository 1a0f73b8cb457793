/*
 * Tiers S to D, each with its formatting; CardService picks a tier by its position, so this order
 * matters.
 */
package me.talrezo.bingo.common.config

import net.minecraft.class_124

enum class TierLabel(val formatting: class_124) {
    S(class_124.field_1079),
    A(class_124.field_1061),
    B(class_124.field_1065),
    C(class_124.field_1054),
    D(class_124.field_1060)
}
