package me.talrezo.bingo.common

import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.server.MinecraftServer

/** The id of the world that holds the lobby. */
val LOBBY_WORLD_ID = class_2960("bingo", "lobby")

/** The lobby world, or null when the server has none. */
fun MinecraftServer.getLobbyWorld(): class_3218? =
    method_3738().firstOrNull { it.method_27983().method_29177() == LOBBY_WORLD_ID }
