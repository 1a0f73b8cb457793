/*
 * Reports the build's version string and derives a debug flag from it.
 */
package me.talrezo.bingo.common.utils

import me.talrezo.bingo.generated.BINGO_VERSION
import kotlin.text.contains

object Build {

    fun getVersion(): String = BINGO_VERSION

    /**
     * Any version text containing "alpha" or "beta" counts as debug.
     */
    fun isDebug() = BINGO_VERSION.contains("alpha") || BINGO_VERSION.contains("beta")

}
