/*
 * Holds the mod's version string as a compile-time constant.
 */
package me.talrezo.bingo.generated

const val BINGO_VERSION = "1.3.0-beta.2"
