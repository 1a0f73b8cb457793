package me.talrezo.bingo.common.scoring

import me.talrezo.bingo.common.ChatMessages
import me.talrezo.bingo.common.GameService
import me.talrezo.bingo.common.card.BingoCardEntry
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.ScoreService
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.state.TeamScore
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.IPlayerManager
import net.minecraft.server.MinecraftServer
import org.slf4j.Logger

/** Each game tick while PLAYING: scores what the teams hold, and checks for a winner. */
class ScoredItemCheck(
    events: ScopedEvents,
    private val logger: Logger,
    private val server: MinecraftServer,
    private val options: BingoOptions,
    private val state: BingoState,
    private val gameService: GameService,
    private val teamService: TeamService,
    private val configService: ConfigService,
    private val playerManager: IPlayerManager,
    private val advancementManager: IAdvancementManager,
    private val text: TextProvider,
    private val scoreUpdateService: ScoreUpdateService,
) {
    init {
        events.onGameTick {
            if (state.state == GameState.PLAYING) updateScores()
        }
    }

    /**
     * Marks the tiles whose item a team's player holds (or whose advancement they have) and, in
     * inventory mode, unmarks those no player of the team holds any more. Returns the teams whose
     * tiles changed.
     */
    fun updateInventory(): Set<BingoTeam> {
        val updatedTeams = mutableSetOf<BingoTeam>()
        // Each player's team, looked up once a tick for both passes.
        val players = playerManager.getPlayers().mapNotNull { player -> teamService.getPlayerTeam(player)?.let { player to it } }

        // In lockout mode a tile that any team holds cannot be claimed by another.
        fun claim(tile: BingoCardEntry, team: BingoTeam) =
            (!options.isLockoutMode || !tile.hasAnyAchieved()) && tile.setAchieved(team, true)

        for ((player, team) in players) {
            // Winning teams are skipped, so their completions stay fixed.
            if (team.isWinner) continue

            for ((_, stack) in player.allHeldStacks()) {
                val tile = state.card.itemIndex[stack.item] ?: continue
                if (tile.canSatisfy(stack) && claim(tile, team)) updatedTeams += team
            }
            for (tile in state.card.advancementEntries) {
                if (advancementManager.hasAdvancement(player.player, tile.identifierInstance) && claim(tile, team)) updatedTeams += team
            }
        }

        if (options.isInventoryMode) {
            for (tile in state.card.entries.filterIsInstance<BingoCardEntry.ItemEntry>()) {
                for (team in tile.teams.mapNotNull { state.teams[it] }) {
                    if (team.isWinner) continue
                    val hasTeamItem = players
                        .filter { (_, playerTeam) -> playerTeam == team }
                        .any { (player) -> player.allHeldStacks().any { (_, stack) -> tile.canSatisfy(stack) } }
                    if (!hasTeamItem && tile.setAchieved(team, false)) updatedTeams += team
                }
            }
        }

        updatedTeams.forEach { state.updateScore(it) }
        return updatedTeams
    }

    /** Updates the scores; then messages, sounds, and the end of the game on a win or stalemate. */
    fun updateScores() {
        val prevLeadingTeam = ScoreService.getLeading(state)
        val prevScores = state.teams.values.associateWith { it.score }

        val updatedTeams = updateInventory()
        if (updatedTeams.isEmpty()) return

        for (team in updatedTeams) {
            val scoreBefore = prevScores[team] ?: TeamScore.ZERO
            if (team.score.lines > scoreBefore.lines) scoreUpdateService.sendLinesScored(team, team.score.lines)
            if (team.score.items > scoreBefore.items) scoreUpdateService.playTileCollected(team)
        }

        for (team in updatedTeams) {
            val isWinner = state.updateWinner(team)
            if (isWinner && options.isRankedMode) ChatMessages.broadcastTeamCompleted(server, team)
            // Outside ranked mode the first winner ends the game.
            if (isWinner && !options.isRankedMode) {
                logger.info("${team.name} won the game")
                gameService.end(null)
                return
            }
        }

        if (ScoreService.isStalemate(state)) {
            gameService.end("Stalemate!")
            return
        }

        val leadingTeam = ScoreService.getLeading(state)
        if (prevLeadingTeam != leadingTeam && options.showLeadingTeam) {
            if (leadingTeam != null) {
                ChatMessages.broadcastScoreLeadingTeam(server, options, configService, leadingTeam)
            } else {
                // No single leader means a tie; the first updated team is named.
                updatedTeams.firstOrNull()?.let { ChatMessages.broadcastScoreTiedTeam(server, options, configService, it) }
            }
        }
    }
}
