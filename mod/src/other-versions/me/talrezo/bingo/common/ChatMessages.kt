/*
 * Composes styled text for bingo game events and hands it to the server's player list or to
 * individual players. These events are a team move, the start banner, the end summary, card
 * completion, and lead or tie notices. Each function reads config, state and server from
 * BingoContext when it is called, and the object keeps no state of its own. The end summary
 * derives one win message and reuses it both in the banner lines and in the per-player packets.
 * Lead and tie notices reach only players whose player config has leadingMessages set.
 */
package me.talrezo.bingo.common

import kotlin.sequences.sequence
import kotlin.time.Duration
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.ScoreService
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.state.BingoContext
import me.talrezo.bingo.common.utils.formatString
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_2564
import net.minecraft.class_3222
import net.minecraft.class_5250
import net.minecraft.class_5903
import net.minecraft.class_5904

object ChatMessages {

    /**
     * Only the given player receives this notice, and the team text is rendered with that player's
     * own server reference.
     */
    fun broadcastJoinedTeam(player: class_3222, team: BingoTeam) {
        player.method_43496(
            class_2561.method_43473()
                .method_10852(class_2561.method_43470("➾  You have been moved to ").method_27692(class_124.field_1054))
                .method_10852(team.text(player.field_13995))
        )
    }

    fun broadcastStart(ctx: BingoContext) {
        // The sequence is lazy, so each line is built just before forEach passes it to
        // method_43514. A 50-character rule opens and closes the banner.
        sequence {
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
            yield(class_2561.method_43470("  BINGO Start!").method_27692(class_124.field_1060))
            // The trailing method_27692 styles the whole line, label and value together. In the
            // end banner only the label part is styled.
            yield(class_2561.method_43473().method_27693("  Game mode: ").method_27693(ctx.config.formatGameMode()).method_27692(class_124.field_1080))
            yield(class_2561.method_43473().method_27693("  Features: ").method_27693(ctx.config.formatFeatures()).method_27692(class_124.field_1080))
            yield(class_2561.method_43473().method_27693("  Win condition: ").method_27693(ctx.config.winCondition.formatName()).method_27692(class_124.field_1080))
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
        }.forEach { text ->
            ctx.server.method_3760().method_43514(text, false)
        }
    }

    fun broadcastEnd(ctx: BingoContext, reason: String?) {
        // Takes the first team, in BingoTeam.entries order, that the state reports as a winner, or
        // null if none does.
        val winningTeam = BingoTeam.entries.find { ctx.state.isWinner(it) }
        // Priority: ranked mode always uses the reason text, or "Game over!" when it is null, even
        // if a team won. Otherwise the message names the winning team. Failing that, it falls back
        // to the team leading by lines, then by items, and finally to a draw.
        val winMessage: class_5250 = if (ctx.config.isRankedMode) {
            class_2561.method_43470(reason ?: "Game over!")
        } else if (winningTeam != null) {
            class_2561.method_43473()
                .method_10852(winningTeam.text(ctx.server))
                .method_10852(class_2561.method_43470(" completed their card!").method_27692(class_124.field_1054))
        } else {
            // A null from getLeadingByLines falls through the elvis chain to getLeadingByItems,
            // and a null there gives the draw text. A reason such as "Time is up." is prefixed as
            // "Time is up. "; a null reason adds nothing.
            ScoreService.getLeadingByLines(ctx.state)?.let { winningTeam ->
                class_2561.method_43473()
                    .method_10852(class_2561.method_43470(reason?.let { "$it " } ?: "").method_27692(class_124.field_1054))
                    .method_10852(winningTeam.text(ctx.server))
                    .method_10852(class_2561.method_43470(" had more lines and won!").method_27692(class_124.field_1054))
            } ?: ScoreService.getLeadingByItems(ctx.state)?.let { winningTeam ->
                class_2561.method_43473()
                    .method_10852(class_2561.method_43470(reason?.let { "$it " } ?: "").method_27692(class_124.field_1054))
                    .method_10852(winningTeam.text(ctx.server))
                    .method_10852(class_2561.method_43470(" had more items and won!").method_27692(class_124.field_1054))
            } ?: class_2561.method_43473()
                .method_10852(class_2561.method_43470(reason?.let { "$it " } ?: "").method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470("The game is a draw!").method_27692(class_124.field_1054))
        }

        // server messages
        sequence {
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
            yield(class_2561.method_43473().method_27693("  ").method_10852(winMessage))
            // A null ingameDuration is formatted as Duration.ZERO, so the duration line is always
            // present.
            yield(class_2561.method_43473().method_10852(class_2561.method_43470("  Game duration: ").method_27692(class_124.field_1054)).method_27693(formatString(ctx.state.ingameDuration() ?: Duration.ZERO)))
            yield(class_2561.method_43473().method_10852(class_2561.method_43470("  Seed: ")).method_10852(class_2564.method_47523(ctx.server.method_30002().method_8412().toString())))
            // Ranked mode adds an empty line, then one line indented by two spaces for each entry
            // formatWinners returns.
            if (ctx.config.isRankedMode) {
                yield(class_2561.method_43473())
                yieldAll(ctx.state.formatWinners().map { class_2561.method_43473().method_27693("  ").method_10852(it) })
            }
            yield(class_2561.method_43470("┄".repeat(50)).method_27692(class_124.field_1054))
        }.forEach { text ->
            ctx.server.method_3760().method_43514(text, false)
        }

        // player messages
        ctx.server.method_3760().method_14571().forEach { player ->
            player.field_13987.method_14364(class_5904(class_2561.method_43470("BINGO")))
            // Each online player also gets two packets on their connection, a class_5904 carrying
            // "BINGO" and a class_5903 carrying the same winMessage as the banner. The game-over
            // sound follows.
            player.field_13987.method_14364(class_5903(winMessage))
            Sounds.playGameOver(player)
        }
    }

    fun broadcastTeamCompleted(ctx: BingoContext, team: BingoTeam) {
        val message = class_2561.method_43473()
            .method_10852(team.text(ctx.server))
            .method_10852(class_2561.method_43470(" has completed their card!").method_27692(class_124.field_1054))

        // Goes to each player through method_7353(message, false) instead of the list-wide call
        // the banners use.
        ctx.server.method_3760().method_14571().forEach { player ->
            player.method_7353(message, false)
        }
    }

    fun broadcastScoreLeadingTeam(ctx: BingoContext, team: BingoTeam) {
        val score = ctx.state.getTeamScore(team)
        // With showCompletedItems on, 1 item reads " is in the lead with 1 item!" and 3 items read
        // "with 3 items". With it off, the text is just " is in the lead!".
        val message = class_2561.method_43473()
            .method_10852(team.text(ctx.server))
            .method_10852(class_2561.method_43470(
                " is in the lead${
                    if (ctx.config.showCompletedItems) " with ${score.items} item${if (score.items != 1) "s" else ""}"
                    else ""
                }!"
            ).method_27692(class_124.field_1054))

        // The preference is looked up by method_5845() on every call, so a change to
        // leadingMessages applies to the next notice.
        ctx.server.method_3760().method_14571().filter {
            ConfigService.getPlayer(it.method_5845()).leadingMessages
        }.forEach { player ->
            player.method_7353(message, false)
        }
    }

    fun broadcastScoreTiedTeam(ctx: BingoContext, team: BingoTeam) {
        val score = ctx.state.getTeamScore(team)
        // Same pluralisation as the lead notice; 0 items gives " is tied in the lead with 0
        // items!".
        val message = class_2561.method_43473()
            .method_10852(team.text(ctx.server))
            .method_10852(class_2561.method_43470(
                " is tied in the lead${
                    if (ctx.config.showCompletedItems) " with ${score.items} item${if (score.items != 1) "s" else ""}"
                    else ""
                }!"
            ).method_27692(class_124.field_1054))

        // Uses the same leadingMessages filter as the lead notice, so players who turn lead
        // notices off miss tie notices too.
        ctx.server.method_3760().method_14571().filter {
            ConfigService.getPlayer(it.method_5845()).leadingMessages
        }.forEach { player ->
            player.method_7353(message, false)
        }
    }

}
