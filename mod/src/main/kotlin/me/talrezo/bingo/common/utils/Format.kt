package me.talrezo.bingo.common.utils

import kotlin.time.Duration

/** A duration as a clock: "h:mm:ss", or "mm:ss" under an hour. */
fun Duration.formatString(): String = toComponents { hours, minutes, seconds, _ ->
    if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
}

/** A property name as a title: "leadingMessages" gives "Leading Messages". */
fun String.formatTitle(): String =
    replace(Regex("([a-z])([A-Z])"), "$1 $2").replaceFirstChar { it.uppercase() }
