/*
 * Builds and removes the pregame lobby in response to game-state events. On entering PREGAME it
 * keeps chunks around the origin loaded, places a lobby structure picked at random, and turns its
 * marker blocks into team labels and click areas. It then records the lobby spawn height in
 * BingoState and creates a MenuInstance from that position. While menu is set, each game tick and
 * each player join or leave is passed to it; entering PLAYING cleans it up and clears it, so those
 * calls then do nothing.
 */
package me.talrezo.bingo.common.menu

import java.io.FileInputStream
import java.nio.file.Files
import me.talrezo.bingo.platform.IStructureManager
import me.talrezo.bingo.common.Sounds
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.common.config.Config
import me.talrezo.bingo.common.event.InteractionEntityEvents
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.getLobbyWorld
import me.talrezo.bingo.common.map.Color
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.scope.ScopeManager
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.utils.toNbt
import me.talrezo.bingo.common.utils.text.TextInfo
import me.talrezo.bingo.platform.IPlayerManager
import net.minecraft.class_124
import net.minecraft.class_1299
import net.minecraft.class_1923
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2390
import net.minecraft.class_2487
import net.minecraft.class_2633
import net.minecraft.class_3218
import net.minecraft.class_3230
import net.minecraft.class_3492
import net.minecraft.class_3902
import net.minecraft.class_8113
import net.minecraft.class_8150
import net.minecraft.server.MinecraftServer
import org.joml.Vector3f
import org.slf4j.Logger

/**
 * scopeManager and playerManager are plain constructor parameters and are not kept as fields.
 */
class MenuController(
    private val events: ScopedEvents,
    scopeManager: ScopeManager,
    private val log: Logger,
    private val server: MinecraftServer,
    private val interactionEntityEvents: InteractionEntityEvents,
    private val structureManager: IStructureManager,
    private val state: BingoState,
    private val teamService: TeamService,
    private val text: TextProvider,
    playerManager: IPlayerManager,
) {
    /** The lobby menu while the game is in PREGAME. */
    var menu: MenuInstance? = null
        /**
         * Only this class assigns menu; other code can only read it.
         */
        private set
    /**
     * The getter runs on every access, and !! throws NullPointerException if
     * server.getLobbyWorld() returns null at that moment.
     */
    private val lobbyWorld get() = server.getLobbyWorld()!!

    init {
        events.onEnter(GameState.PREGAME) {
            // A second PREGAME entry while a menu exists is logged and ignored, so the lobby is
            // not placed twice and the current MenuInstance is kept.
            if (menu != null) {
                log.error("BUG: GameState.PREGAME onEnter handler has been invoked already!")
                return@onEnter
            }

            // force spawn required chunks
            lobbyWorld.method_14178().method_17297(
                class_3230.field_14030,
                class_1923(0, 0),
                11,
                class_3902.field_17274,
            )

            // Must come before the MenuInstance is created, because it sets state.lobbySpawnPos,
            // which the next step reads.
            spawnLobbyStructure(lobbyWorld)

            // !! throws if BingoKoin has no scope for this server.
            menu = MenuInstance(BingoKoin.getScope(server)!!, state.lobbySpawnPos)
        }

        events.onGameTick {
            menu?.tick()
        }

        // disable lobby-related features/processing when the game starts
        events.onEnter(GameState.PLAYING) {
            // cleanup runs before the reference is cleared; after that, the tick, join and leave
            // handlers see null.
            menu?.cleanup()
            menu = null
        }

        // Outside PREGAME the menu is null, so joins and disconnects then do nothing.
        events.onPlayerJoin { menu?.markDirty() }

        events.onPlayerLeave { menu?.markDirty() }
    }

    private fun spawnTeamEntity(lobbyWorld: class_3218, position: class_243, team: BingoTeam) {
        // spawn team label
        class_8113
            .class_8123(class_1299.field_42457, lobbyWorld)
            .also {
                val nbt = class_2487()

                // Heights are offsets from the marker position: for (3.5, 10.0, -2.5) the team
                // name sits at y 11.5, the description at y 11.0 and the click area's position at
                // y 9.0.
                val finalPos = position.method_1031(0.0, 1.5, 0.0)
                nbt.method_10566("Pos", finalPos.toNbt())
                nbt.method_10582("text", text.serialized(team.text().method_27692(class_124.field_1067)))
                nbt.method_10582("billboard", "vertical")
                nbt.method_10582("alignment", "center")
                nbt.method_10569("background", 0)
                nbt.method_10556("shadow", true)

                // For each of the three entities, the compound is filled first, passed to
                // method_5651, and only then is the entity added with method_8649.
                it.method_5651(nbt)
                lobbyWorld.method_8649(it)
            }

        // spawn team label description
        class_8113
            .class_8123(class_1299.field_42457, lobbyWorld)
            .also {
                val nbt = class_2487()

                val finalPos = position.method_1031(0.0, 1.0, 0.0)
                nbt.method_10566("Pos", finalPos.toNbt())
                nbt.method_10582("text", TextInfo.toJsonString(TextInfo.literal("Click to join!")))
                nbt.method_10582("billboard", "vertical")
                nbt.method_10582("alignment", "center")

                it.method_5651(nbt)
                lobbyWorld.method_8649(it)
            }

        // spawn interaction entity
        class_8150(class_1299.field_42623, lobbyWorld)
            .also {
            val nbt = class_2487()

            val finalPos = position.method_1031(0.0, -1.0, 0.0)
            nbt.method_10566("Pos", finalPos.toNbt())
            nbt.method_10548("width", 2f)
            nbt.method_10548("height", 4f)

            it.method_5651(nbt)
            lobbyWorld.method_8649(it)

            // attach the interaction handler
            interactionEntityEvents.onInteract(it) { player ->
                val color = Color.fromInt(team.formatting.method_532() ?: 0)
                // Channels in 0–255 are divided by 255f to give floats in 0–1, so 255 becomes 1.0
                // and 128 about 0.502.
                val colorParticle = class_2390(Vector3f(color.r / 255f, color.g / 255f, color.b / 255f), 1f)

                // spawn a particle effect at the position
                (player.method_37908() as? class_3218)?.method_14166(
                    player,
                    colorParticle,
                    true,
                    position.field_1352, position.field_1351, position.field_1350,
                    10,
                    1.0, 1.0, 1.0,
                    0.2,
                )

                Sounds.playTeamChanged(player)
                teamService.joinTeam(player, team)
            }
        }
    }

    /**
     * Returns the wall-clock time taken in milliseconds, measured with System.currentTimeMillis
     * around the whole placement and scan.
     */
    internal fun spawnLobbyStructure(lobbyWorld: class_3218): Long {
        val before = System.currentTimeMillis()

        val customLobbyPath = Config.configDir.resolve("lobby")
        // Creating the directory lets Files.list below run on a first start with no custom
        // lobbies.
        if (!Files.exists(customLobbyPath)) {
            // create the directory, if necessary
            customLobbyPath.toFile().mkdirs()
        }

        // choose a random lobby file (both from lobby directory + resource directory)
        val lobbyFileOptions = buildSet {
            // Only entry names are kept, and use closes the stream from Files.list.
            addAll(Files.list(customLobbyPath).use { paths -> paths.map { it.fileName.toString() }.toList() })
            // Since this is a set, a custom file named lobby.nbt is counted once and then wins
            // over the bundled one. A directory holding a.nbt and b.nbt gives three options, each
            // chosen with chance 1/3.
            add("lobby.nbt")
        }
        val lobbyFileName = lobbyFileOptions.random()
        log.info("Spawning lobby structure '$lobbyFileName'")

        // look for an available lobby file to use instead
        val lobbyFileCustom = customLobbyPath.resolve(lobbyFileName).toFile()
            .takeIf { it.exists() }

        // If the chosen name has no file in the custom directory, the bundled
        // /bingo/lobby/lobby.nbt resource is opened instead, and a missing resource raises
        // RuntimeException.
        val lobbyFile = lobbyFileCustom
            ?.let { FileInputStream(lobbyFileCustom) }
            ?: javaClass.getResourceAsStream("/bingo/lobby/lobby.nbt")
                ?: throw RuntimeException("Unable to obtain lobby.nbt resource")

        // spawn the lobby structure
        structureManager.placeStructure(
            lobbyWorld,
            BlockPosition(0, 25, 0),
            lobbyFile,
        )

        // search for team spawn marker positions to add menu items
        for (x in -24 until 25) {
            for (y in -24 until 25) {
                for (z in -24 until 25) {
                    // A position is a marker only when the block below it is
                    // class_2246.field_23261 and its own block is a key in BingoTeam.TEAM_BLOCKS;
                    // otherwise continue skips it.
                    if (lobbyWorld.method_8320(class_2338(x, y - 1, z)).method_26204() == class_2246.field_23261) {
                        val pos = class_2338(x, y, z)
                        val state = lobbyWorld.method_8320(pos)
                        // this.state is needed because the local state shadows the field; getValue
                        // throws NoSuchElementException if state.teams has no entry for the mapped
                        // key.
                        val team = BingoTeam.TEAM_BLOCKS[state.method_26204()]?.let { this.state.teams.getValue(it) } ?: continue

                        // spawn ui elements for the team
                        spawnTeamEntity(
                            lobbyWorld,
                            class_243(pos.method_10263() + 0.5, pos.method_10264().toDouble(), pos.method_10260() + 0.5),
                            team,
                        )

                        // remove the marker block
                        lobbyWorld.method_8501(pos, class_2246.field_10124.method_9564())
                    }
                }
            }
        }

        // Takes the highest y from 0 to 24 in column x=0, z=0 where method_26212 holds, and the
        // spawn goes one block above it: a top match at y 12 gives (0, 13, 0). If nothing matches,
        // max() throws NoSuchElementException before lobbySpawnPos is set.
        val spawnpointHeight = (0..24)
            .filter { y ->
                val pos = class_2338(0, y, 0)
                lobbyWorld.method_8320(pos).method_26212(lobbyWorld, class_2338.field_10980)
            }
            .max()

        state.lobbySpawnPos = BlockPosition(0, spawnpointHeight + 1, 0)
        log.info("Set lobby spawnpoint to ${state.lobbySpawnPos}")

        val after = System.currentTimeMillis()
        val deltaMs = (after - before)
        log.info("Done (${deltaMs}ms)!")
        return deltaMs
    }

    /**
     * worldPos is pos shifted by minus half of each component of structure.method_15160(), using
     * integer division that rounds toward zero, so a component of 9 gives an offset of -4. The
     * same worldPos is passed as both position arguments.
     */
    private fun placeStructure(world: class_3218, pos: class_2338, nbt: class_2487) {
        val structure = world.method_14183().method_21891(nbt)

        val placementData = class_3492()
        val worldPos = pos.method_10069(-structure.method_15160().method_10263() / 2, -structure.method_15160().method_10264() / 2, -structure.method_15160().method_10260() / 2)

        structure.method_15172(
            world,
            worldPos, worldPos,
            placementData, class_2633.method_20048(world.method_8412()), 2
        )
    }

}
