/*
 * Builds and sends the bingo game's chat and title messages: a lobby notice, team joins, start and
 * end banners, team completions and lead or tie notices. Each function keeps no state of its own;
 * it takes the server or a player plus options, state or a team, builds text components and sends
 * them. The start and end banners are lazy sequences framed by dashed separator lines and are
 * broadcast line by line in yield order. The end banner chooses one headline by a fixed precedence
 * and reuses it as every player's on-screen subtitle.
 */
package me.talrezo.bingo.common

import kotlin.sequences.sequence
import kotlin.time.Duration

import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.ScoreService
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.utils.formatString

import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_2564
import net.minecraft.class_3222
import net.minecraft.class_5250
import net.minecraft.class_5903
import net.minecraft.class_5904
import net.minecraft.server.MinecraftServer

object ChatMessages {

    /**
     * The overlay flag is passed straight through as the send call's second argument, so callers
     * choose the display target; it defaults to false.
     */
    fun broadcastLobbyMuted(player: class_3222, overlay: Boolean = false) {
        player.method_7353(
            class_2561.method_43470("Certain sounds in this lobby may be muted to avoid spam.")
                .method_27695(class_124.field_1080, class_124.field_1056),
            overlay
        )
    }

    /**
     * Only the arrow-and-prefix literal is formatted, so the appended team text keeps its own
     * styling.
     */
    fun broadcastJoinedTeam(player: class_3222, team: BingoTeam) {
        player.method_43496(
            class_2561.method_43473()
                .method_10852(class_2561.method_43470("➾ " + " You have been moved to ").method_27692(class_124.field_1054))
                .method_10852(team.text())
        )
    }

    fun broadcastStart(server: MinecraftServer, options: BingoOptions) {
        // The sequence is lazy, so each line is built only when forEach at the end pulls it, and
        // the send order is exactly the yield order.
        val messages = sequence {
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
            yield(class_2561.method_43470("  BINGO Start!").method_27692(class_124.field_1060))
            yield(class_2561.method_43473()
                .method_27693("  Game mode: ")
                .method_27693(options.formatGameMode())
                .method_27692(class_124.field_1080))
            yield(class_2561.method_43473()
                .method_27693("  Features: ")
                .method_27693(options.formatFeatures())
                .method_27692(class_124.field_1080))
            yield(class_2561.method_43473()
                .method_27693("  Win condition: ")
                .method_27693(options.winCondition.formatName())
                .method_27692(class_124.field_1080))
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
        }

        messages.forEach { server.method_3760().method_43514(it, false) }
    }

    fun broadcastEnd(server: MinecraftServer, options: BingoOptions, state: BingoState, reason: String?) {
        // only a single winning team counts as a clear winner
        val winningTeams = state.registeredTeams.filter { it.isWinner }
        // Exactly one winner is required: with two winning teams, takeIf yields null and the
        // headline falls through to the line and item leaders.
        val winningTeam = winningTeams.takeIf { it.size == 1 }?.firstOrNull()

        // With reason "Time is up!", every non-ranked headline below starts with "Time is up! "; a
        // null reason adds nothing.
        val prefix = if (reason != null) "$reason " else ""
        // In ranked mode the headline is set here to the reason or "Game over!", so the winner,
        // line and item checks are all skipped and the standings listed near the end replace them.
        var gameOverMessage = if (options.isRankedMode) class_2561.method_43470(reason ?: "Game over!") else null

        // Headline precedence: ranked text, single winner, most lines, most items, then a draw.
        if (gameOverMessage == null && winningTeam != null) {
            gameOverMessage = class_2561.method_43473()
                .method_10852(winningTeam.text())
                .method_10852(class_2561.method_43470(" completed their card!").method_27692(class_124.field_1054))
        }

        if (gameOverMessage == null) {
            // A null leader leaves the headline unset, so the item comparison below gets its turn.
            ScoreService.getLeadingByLines(state)?.let {
                gameOverMessage = class_2561.method_43473()
                    .method_10852(class_2561.method_43470(prefix).method_27692(class_124.field_1054))
                    .method_10852(it.text())
                    .method_10852(class_2561.method_43470(" had more lines and won!").method_27692(class_124.field_1054))
            }
        }

        if (gameOverMessage == null) {
            ScoreService.getLeadingByItems(state)?.let {
                gameOverMessage = class_2561.method_43473()
                    .method_10852(class_2561.method_43470(prefix).method_27692(class_124.field_1054))
                    .method_10852(it.text())
                    .method_10852(class_2561.method_43470(" had more items and won!").method_27692(class_124.field_1054))
            }
        }

        // The draw text is used only when every branch above left the headline null.
        val winMessage: class_5250 = gameOverMessage ?: class_2561.method_43473()
            .method_10852(class_2561.method_43470(prefix).method_27692(class_124.field_1054))
            .method_10852(class_2561.method_43470("The game is a draw!").method_27692(class_124.field_1054))

        val messages = sequence {
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
            // The same winMessage instance is also sent as the subtitle further down, so both show
            // identical text.
            yield(class_2561.method_43473().method_27693("  ").method_10852(winMessage))
            yield(class_2561.method_43473()
                .method_10852(class_2561.method_43470("  Game duration: ").method_27692(class_124.field_1054))
                .method_27693((state.ingameDuration() ?: Duration.ZERO).formatString()))
            yield(class_2561.method_43473()
                .method_10852(class_2561.method_43470("  Seed: "))
                .method_10852(class_2564.method_47523(server.method_30002().method_8412().toString())))
            // Ranked banners add a blank line, then each formatted winner entry indented by two
            // spaces.
            if (options.isRankedMode) {
                yield(class_2561.method_43473())
                yieldAll(state.formatWinners().map { class_2561.method_43473().method_27693("  ").method_10852(it) })
            }
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
        }

        messages.forEach { server.method_3760().method_43514(it, false) }

        // show the result as a title and subtitle on every player's screen
        server.method_3760().method_14571().forEach { player ->
            player.field_13987.method_14364(class_5904(class_2561.method_43470("BINGO")))
            // The subtitle packet follows the title packet, pairing the fixed "BINGO" title with
            // the chosen headline.
            player.field_13987.method_14364(class_5903(winMessage))
            Sounds.playGameOver(player)
        }
    }

    fun broadcastTeamCompleted(server: MinecraftServer, team: BingoTeam) {
        val message = class_2561.method_43473()
            .method_10852(team.text())
            .method_10852(class_2561.method_43470(" has completed their card!").method_27692(class_124.field_1054))

        // The message is sent to each listed player individually rather than through the broadcast
        // call used by the banners.
        server.method_3760().method_14571().forEach { it.method_7353(message, false) }
    }

    fun broadcastScoreLeadingTeam(server: MinecraftServer, options: BingoOptions, configService: ConfigService, team: BingoTeam) {
        // The count is read once, when the message is built.
        val score = team.score
        val message = class_2561.method_43473()
            .method_10852(team.text())
            .method_10852(
                class_2561.method_43470(
                    " is in the lead" +
                        (if (options.showCompletedItems) " with ${score.items} item${if (score.items != 1) "s" else ""}" else "") +
                        "!"
                ).method_27692(class_124.field_1054)
            )

        server.method_3760().method_14571()
            .filter { configService.playerConfig.get(it.method_5667()).leadingMessages }
            .onEach { it.method_7353(message, false) }
    }

    fun broadcastScoreTiedTeam(server: MinecraftServer, options: BingoOptions, configService: ConfigService, team: BingoTeam) {
        // Identical flow to the lead notice, differing only in the "tied in the lead" wording.
        val score = team.score
        val message = class_2561.method_43473()
            .method_10852(team.text())
            .method_10852(
                class_2561.method_43470(
                    " is tied in the lead" +
                        (if (options.showCompletedItems) " with ${score.items} item${if (score.items != 1) "s" else ""}" else "") +
                        "!"
                ).method_27692(class_124.field_1054)
            )

        server.method_3760().method_14571()
            .filter { configService.playerConfig.get(it.method_5667()).leadingMessages }
            .onEach { it.method_7353(message, false) }
    }

}
