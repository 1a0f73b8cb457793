package me.talrezo.bingo.common.scope

import me.talrezo.bingo.common.state.BingoState
import net.minecraft.server.MinecraftServer

/**
 * The source of a game scope: the server the game runs on and the game's state.
 */
class BingoContext(val server: MinecraftServer, val state: BingoState)
