/*
 * Fixed time-limit choices stored in minutes, with seconds derived on each read.
 */
package me.talrezo.bingo.config

enum class TimeLimit(val minutes: Int) {
    _30_MINUTES(30),
    ONE_HOUR(60),
    TWO_HOURS(120),
    THREE_HOURS(180),
    FOUR_HOURS(240)
    ;

    /**
     * Recomputed on every access, e.g. ONE_HOUR gives 60 * 60 = 3600.
     */
    val seconds get() = minutes * 60
}
