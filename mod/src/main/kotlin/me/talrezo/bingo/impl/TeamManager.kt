package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.ITeamManager
import net.minecraft.server.MinecraftServer

class TeamManager(private val server: MinecraftServer) : ITeamManager
