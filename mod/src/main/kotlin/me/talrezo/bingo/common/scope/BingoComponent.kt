package me.talrezo.bingo.common.scope

/** The base of the parts of a game that live in its scope and subscribe to its events. */
abstract class BingoComponent
