/*
 * Exposes the version string as a compile-time constant.
 */
package me.talrezo.bingo.generated

/**
 * Being const, it is inlined into every caller when compiled.
 */
const val BINGO_VERSION = "1.5.1"
