/*
 * Holds the version constant; "2.2.6" contains neither marker, so isDebug returns false.
 */
package me.talrezo.bingo.generated

const val BINGO_VERSION = "2.2.6"
