package me.talrezo.bingo.common

/** What a player may do; [level] is the operator level that grants it when no permissions mod is installed. */
enum class Permission(val node: String, val level: Int) {
    CONFIGURE_GAME("bingo.configure.game", 2),
    CONFIGURE_PLAYER("bingo.configure.player", 2),
    COMMAND_RESTART("bingo.command.restart", 2),
}
