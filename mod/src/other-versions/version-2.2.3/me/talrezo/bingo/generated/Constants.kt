/*
 * Declares the version as a compile-time constant, equal to Build.version here.
 */
package me.talrezo.bingo.generated

const val BINGO_VERSION = "2.2.3"
