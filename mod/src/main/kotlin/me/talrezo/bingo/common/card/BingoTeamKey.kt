package me.talrezo.bingo.common.card

import net.minecraft.class_124

/** The teams a game can have, each named after the carpet that marks it in the lobby. */
enum class BingoTeamKey(val formatting: class_124) {
    RED(class_124.field_1061),
    ORANGE(class_124.field_1065),
    YELLOW(class_124.field_1054),
    LIME(class_124.field_1060),
    LIGHT_BLUE(class_124.field_1075),
    BLUE(class_124.field_1078),
    PURPLE(class_124.field_1064),
    PINK(class_124.field_1076),
}
