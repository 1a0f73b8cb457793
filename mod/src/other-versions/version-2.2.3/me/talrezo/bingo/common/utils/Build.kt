/*
 * Holds the build version string and derives a debug flag from it.
 */
package me.talrezo.bingo.common.utils

object Build {
    val version = "2.2.3"

    fun isDebug(): Boolean {
        // Substring checks on "2.2.3" match neither tag, so this returns false.
        return version.contains("alpha") || version.contains("beta")
    }
}
