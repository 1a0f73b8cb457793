package me.talrezo.bingo.common

import me.talrezo.bingo.common.card.BingoPlayerProfile
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.spawn.ChestService
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.timer.CountdownService
import me.talrezo.bingo.integrations.PermissionsIntegration
import me.talrezo.bingo.platform.IPlayerManager
import net.minecraft.server.MinecraftServer

/** Runs the game: PREGAME, the start countdown, PLAYING, and the end in POSTGAME. */
class GameService(
    private val state: BingoState,
    private val options: BingoOptions,
    private val server: MinecraftServer,
    private val events: ScopedEvents,
    private val spawnService: SpawnService,
    private val chestService: ChestService,
    private val teamService: TeamService,
    private val configService: ConfigService,
    private val permissionsIntegration: PermissionsIntegration,
    private val text: TextProvider,
    private val packetEvents: ServerPacketEvents,
    private val countdownService: CountdownService,
    private val playerManager: IPlayerManager,
) {
    /**
     * Starts the countdown to the game, or tells [warn] why not. Players without a team block the
     * start unless [ignorePlayersWithoutTeam]; they then watch the game.
     */
    fun start(warn: (String) -> Unit, ignorePlayersWithoutTeam: Boolean = false): Boolean {
        if (state.state != GameState.PREGAME) return false
        if (!options.isValid()) {
            warn("Item distribution must add up to 25!")
            return false
        }
        val players = server.method_3760().method_14571()
        if (!ignorePlayersWithoutTeam && !players.all { teamService.isPlaying(it) }) {
            warn("Some players have not picked a team! Run '/bingo shuffleteams' or sneak+click to ignore.")
            return false
        }

        for (player in players) teamService.getPlayerTeam(player)?.players?.add(BingoPlayerProfile.fromPlayer(player))
        spawnService.generateSpawnpoints()
        changeState(GameState.COUNTDOWN)
        countdownService.start {
            changeState(GameState.PLAYING)
            ChatMessages.broadcastStart(server, options)
        }
        return true
    }

    /** Ends a running game; [reason] leads the end message. */
    fun end(reason: String?) {
        if (state.state != GameState.PLAYING) return
        changeState(GameState.POSTGAME)
        ChatMessages.broadcastEnd(server, options, state, reason)
    }

    fun changeState(newState: GameState) {
        val prevState = state.state
        // The state is assigned before the onEnter subscribers run, so they see the new one.
        state.state = newState
        events.enter(newState, prevState)
    }
}
