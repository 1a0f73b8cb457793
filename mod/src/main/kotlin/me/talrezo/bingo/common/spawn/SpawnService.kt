package me.talrezo.bingo.common.spawn

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.common.getLobbyWorld
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.utils.giveOrEquipStack
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.class_2902
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import org.slf4j.Logger

/** Where players spawn: each team's spawn point in the game's dimension, and the lobby. */
class SpawnService(
    private val logger: Logger,
    private val server: MinecraftServer,
    private val options: BingoOptions,
    private val state: BingoState,
    private val config: BingoConfig,
    private val teamService: TeamService,
    private val itemStackFactory: IItemStackFactory,
    private val playerManager: IPlayerManager,
) {
    /** The world of the options' dimension; the overworld when there is none by that id. */
    fun spawnWorld(): class_3218 =
        server.method_3738().firstOrNull { it.method_27983().method_29177().toString() == options.dimension } ?: server.method_30002()

    /** Spreads the teams' spawn points on a circle of radius spawnDistance, turned by the seed. */
    fun generateSpawnpoints() {
        val world = spawnWorld()
        val teams = state.registeredTeams
        val turn = Random(state.seed).nextDouble(2 * PI)
        state.teamSpawnpoints = teams.withIndex().associate { (i, team) ->
            val angle = turn + 2 * PI * i / teams.size
            val x = (cos(angle) * options.spawnDistance).toInt()
            val z = (sin(angle) * options.spawnDistance).toInt()
            team.key to BlockPosition(x, world.method_8624(class_2902.class_2903.field_13197, x, z), z)
        }.toMutableMap()
        logger.info("Spawn points: ${state.teamSpawnpoints}")
    }

    /** Sends [player] to their team's spawn point (the world's centre without one) and sets it as their spawn. */
    fun teleportPlayer(player: class_3222) {
        val world = spawnWorld()
        val pos = teamService.getPlayerTeam(player)?.let { state.teamSpawnpoints[it.key] }
            ?: BlockPosition(0, world.method_8624(class_2902.class_2903.field_13197, 0, 0), 0)
        player.method_26284(world.method_27983(), pos.toBlockPos(), 0f, true, false)
        player.method_48105(world, pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5, setOf(), 0f, 0f, true)
    }

    fun teleportToLobby(player: class_3222) {
        val lobby = server.getLobbyWorld() ?: return
        val pos = state.lobbySpawnPos
        player.method_48105(lobby, pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5, setOf(), 180f, 0f, true)
    }

    /** Gives each player the player kit, when it is on. */
    fun giveSpawnEquipment(players: List<class_3222>) {
        if (!options.isPlayerKit) return
        for (player in players) {
            options.playerKitItems.forEach { player.giveOrEquipStack(it.toStack(options.preventScoringSpawnKitItems)) }
        }
    }
}
