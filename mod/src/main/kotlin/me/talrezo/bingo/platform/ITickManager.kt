/*
 * Declares a single operation, setFrozen, that takes one Boolean flag.
 */
package me.talrezo.bingo.platform

interface ITickManager {
    fun setFrozen(frozen: Boolean)
}
