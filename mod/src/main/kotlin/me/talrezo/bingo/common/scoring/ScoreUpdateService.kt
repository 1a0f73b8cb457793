package me.talrezo.bingo.common.scoring

import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.PlayerSoundCategory
import me.talrezo.bingo.platform.PlayerSoundEvent
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.server.MinecraftServer

/** Tells the players about a team's new score. */
class ScoreUpdateService(
    private val server: MinecraftServer,
    private val packetEvents: ServerPacketEvents,
    private val options: BingoOptions,
    private val text: TextProvider,
    private val playerSettingsService: PlayerSettingsService,
    private val playerManager: IPlayerManager,
) {
    /** A message, to the players who want score messages, that [team] has scored [lines] lines. */
    fun sendLinesScored(team: BingoTeam, lines: Int) {
        if (!options.showCompletedLines) return
        val message = class_2561.method_43473()
            .method_10852(team.text())
            .method_10852(class_2561.method_43470(" has scored $lines line${if (lines > 1) "s" else ""}!").method_27692(class_124.field_1054))
        server.method_3760().method_14571()
            .filter { playerSettingsService.getPlayer(it).scoreMessages }
            .forEach { it.method_7353(message, false) }
    }

    /** A sound for the players of [team], who gained a tile. */
    fun playTileCollected(team: BingoTeam) {
        playerManager.getPlayers().filter { team.includesPlayer(it) }
            .forEach { it.playSound(PlayerSoundEvent.EXPERIENCE_ORB_PICKUP, PlayerSoundCategory.PLAYERS) }
    }
}
