/*
 * Extension functions on class_1657: two build a symbol-prefixed text and pass it to method_7353,
 * and one returns a Boolean from method_5687 or method_5682.
 */
package me.talrezo.bingo.common.utils

import net.minecraft.class_124
import net.minecraft.class_1657
import net.minecraft.class_2561

fun class_1657.sendInfoMessage(text: String) {
    // The symbol gets only class_124.field_1075, while the body below also gets
    // class_124.field_1056, so the two parts are styled separately.
    val infoPrefix = class_2561.method_43473().method_10852(class_2561.method_43470("ℹ  ").method_27692(class_124.field_1075))
    val infoText = class_2561.method_43470(text).method_27695(class_124.field_1075, class_124.field_1056)

    return method_7353(infoPrefix.method_10852(infoText), false)
}

fun class_1657.sendWarningMessage(text: String) {
    // Same steps as sendInfoMessage, with a different symbol and class_124.field_1054 in place of
    // field_1075.
    val warningPrefix = class_2561.method_43473().method_10852(class_2561.method_43470("⚠  ").method_27692(class_124.field_1054))
    val warningText = class_2561.method_43470(text).method_27695(class_124.field_1054, class_124.field_1056)

    return method_7353(warningPrefix.method_10852(warningText), false)
}

fun class_1657.hasPermission(permissionLevel: Int = 2): Boolean {
    // If method_5687 fails and method_5682() returns null, `== true` yields false instead of
    // throwing.
    return method_5687(permissionLevel) || method_5682()?.method_3724() == true
}
