package me.talrezo.bingo.common.scope

import net.minecraft.server.MinecraftServer

/**
 * The source of a game scope: the server the game runs on.
 */
class BingoContext(val server: MinecraftServer)
