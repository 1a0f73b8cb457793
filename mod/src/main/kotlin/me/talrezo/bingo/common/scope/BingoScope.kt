package me.talrezo.bingo.common.scope

/** The game scope's type; one scope serves both the platform's and the game's definitions. */
typealias BingoScope = BingoContext
