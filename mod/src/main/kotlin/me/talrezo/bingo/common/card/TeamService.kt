package me.talrezo.bingo.common.card

import me.talrezo.bingo.common.ChatMessages
import me.talrezo.bingo.common.commands.CommandTreeHandler
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.platform.IPlayerHandle
import me.talrezo.bingo.platform.ITeamManager
import net.minecraft.class_124
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

/** Which team each player is on: kept as the server's scoreboard teams. */
class TeamService(
    private val server: MinecraftServer,
    private val state: BingoState,
    private val teamManager: ITeamManager,
    private val commandTreeHandler: CommandTreeHandler,
    private val text: TextProvider,
) {
    fun getPlayerTeam(player: class_3222): BingoTeam? =
        teamManager.getTeamName(player)?.let { name -> state.teams.values.firstOrNull { it.name == name } }

    fun getPlayerTeam(player: IPlayerHandle): BingoTeam? = getPlayerTeam(player.player)

    fun isPlaying(player: class_3222) = getPlayerTeam(player) != null

    fun joinTeam(player: class_3222, team: BingoTeam) = teamManager.setTeam(player, team.name, team.formatting)

    fun leaveTeam(player: class_3222) = teamManager.setTeam(player, null, class_124.field_1070)

    /** Deals the online players at random into the first [count] teams. */
    fun shuffleTeams(count: Int) {
        val teams = state.teams.values.take(count)
        server.method_3760().method_14571().shuffled().forEachIndexed { i, player ->
            joinTeam(player, teams[i % teams.size])
        }
    }

    /** After [player] changed team: their commands may differ, and they are told their team. */
    fun onTeamChanged(player: class_3222) {
        commandTreeHandler.update(player)
        getPlayerTeam(player)?.let { ChatMessages.broadcastJoinedTeam(player, it) }
    }
}
