package me.talrezo.bingo.integrations

import me.talrezo.bingo.Bingo
import me.talrezo.bingo.BingoGame
import me.talrezo.bingo.ChatMessages
import me.talrezo.bingo.Sounds
import me.talrezo.bingo.card.BingoCardEntry
import me.talrezo.bingo.card.BingoTeam
import me.talrezo.bingo.card.ScoreService
import me.talrezo.bingo.config.ConfigService
import me.talrezo.bingo.map.MapRenderService
import me.talrezo.bingo.state.BingoContext
import me.talrezo.bingo.state.GameState
import me.talrezo.bingo.state.TeamScore
import me.talrezo.bingo.utils.allHeldStacks

import net.minecraft.class_124
import net.minecraft.class_2561

object ScoredItemCheck {

    /**
     * For each player, this checks their currently held stacks against the corresponding ItemEntry in the
     * BingoCard, and updates the `teams` data accordingly.
     *
     * Returns a set of all teams which have updated their score.
     */
    fun updateInventory(ctx: BingoContext): Set<BingoTeam> {
        val updatedTeams = mutableSetOf<BingoTeam>()

        // First, go through each player's stacks and check all the ItemEntries for a match
        for (player in ctx.server.method_3760().method_14571()) {
            val team = BingoTeam.fromPlayer(player)
                ?: continue

            // Winning teams are skipped, so their completions stay fixed; in inventory mode their
            // tiles are never cleared either.
            if (ctx.state.isWinner(team))
                continue
            val stacks = player.allHeldStacks()
            for (stack in stacks) {
                val tile = ctx.state.card.itemIndex[stack.method_7909()]
                    ?: continue
                // In lockout mode a tile that any team already holds cannot be claimed by another
                // team just by holding the item.
                if (tile.canSatisfy(stack) && (!ctx.config.isLockoutMode || !tile.hasAnyAchieved())) {
                    val isChanged = tile.setAchieved(team, true)
                    if (isChanged) {
                        updatedTeams.add(team)
                    }
                }
            }
        }

        // In inventory mode, we go through all the ItemEntries and check their team completions against a player of that team
        // If the inventory has no item for that tile, we wipe its "team completion" state
        if (ctx.config.isInventoryMode) {
            // TODO: We have two complete sweeps of the inventory - maybe consolidate with above?
            val tiles = ctx.state.card.entries
                .filterIsInstance<BingoCardEntry.ItemEntry>()

            for (tile in tiles) {
                // Iterates over a copy because setAchieved below may change tile.teams during the
                // loop.
                for (team in tile.teams.toSet()) {
                    if (ctx.state.isWinner(team)) continue

                    val teamInstance = team.team(ctx.server)

                    // Check whether any player on this team currently has the requested item
                    val hasTeamItem = ctx.server.method_3760().method_14571()
                        .filter { it.method_5645(teamInstance) }
                        .any { player ->
                            // Check if this player currently has the item
                            if (player.method_31548().method_43256 { tile.canSatisfy(it) })
                                true
                            else
                                tile.canSatisfy(player.field_7512.method_34255())
                        }

                    // This pass only clears completions; gaining a tile is handled by the player
                    // loop above.
                    if (!hasTeamItem) {
                        val isChanged = tile.setAchieved(team, false)
                        if (isChanged) {
                            updatedTeams.add(team)
                        }
                    }
                }
            }
        }

        // At this point, all the team completions matching items that players have should have been set
        for (team in updatedTeams) {
            ctx.state.updateScore(team)
        }

        return updatedTeams
    }

    /**
     * Updates the scores and maps for any teams whose completions have changed, and checks for a win.
     */
    fun updateScores(ctx: BingoContext) {
        val prevLeadingTeam = ScoreService.getLeading(ctx.state)
        // Snapshot taken before updateInventory, which calls updateScore and changes teamScores,
        // so before/after can be compared.
        val prevTeamScores = ctx.state.teamScores.toMap()

        val updatedTeams = updateInventory(ctx)

        // The scores are the same as before; don't bother checking for a win
        if (updatedTeams.isEmpty()) {
            return
        }

        // Display a player message for updated score if lines have changed
        for (team in updatedTeams) {
            // A team with no earlier entry counts as zero, so its first line or item still
            // triggers the message and sound.
            val scoreBefore = prevTeamScores[team] ?: TeamScore.ZERO
            val scoreAfter = ctx.state.getTeamScore(team)

            if (scoreAfter.lines > scoreBefore.lines && ctx.config.showCompletedLines) {
                val text = class_2561.method_43473()
                    .method_10852(team.text(ctx.server))
                    .method_10852(class_2561.method_43470(" has scored ${scoreAfter.lines} line${if (scoreAfter.lines > 1) "s" else ""}!").method_27692(class_124.field_1054))
                ctx.server.method_3760().method_14571()
                    .filter { ConfigService.getPlayer(it.method_5845()).scoreMessages }
                    .forEach { it.method_7353(text, false) }
            }

            // Play a sound effect when we gain a tile
            if (scoreAfter.items > scoreBefore.items) {
                Sounds.playTileCollected(ctx, team)
            }
        }

        // Update the map view
        if (ctx.config.isLockoutMode || ctx.config.drawOtherTeamCompletions) {
            for (team in BingoTeam.entries) {
                MapRenderService.update(ctx, team)
            }
        } else {
            for (team in updatedTeams) {
                MapRenderService.update(ctx, team)
            }
        }

        for (team in updatedTeams) {
            val isWinner = ctx.state.updateWinner(team)
            if (isWinner && ctx.config.isRankedMode) {
                ChatMessages.broadcastTeamCompleted(ctx, team)
            }
            // Outside ranked mode the first winner ends the game, and returning skips the
            // stalemate and leader checks.
            if (isWinner && !ctx.config.isRankedMode) {
                BingoGame.end(ctx, null)
                return
            }
        }

        // Check for a stalemate
        if (ScoreService.isStalemate(ctx.state)) {
            BingoGame.end(ctx, "Stalemate!")
            return
        }

        // Display a player message for the new leading team
        val leadingTeam = ScoreService.getLeading(ctx.state)
        val hasMoved = prevLeadingTeam != leadingTeam
        if (hasMoved && ctx.config.showLeadingTeam) {
            if (leadingTeam != null) {
                ChatMessages.broadcastScoreLeadingTeam(ctx, leadingTeam)
            } else {
                // A null leader means a tie; the first updated team is named, in the order teams
                // were first added during updateInventory.
                val tiedTeam = updatedTeams.firstOrNull()
                if (tiedTeam != null) {
                    ChatMessages.broadcastScoreTiedTeam(ctx, tiedTeam)
                }
            }
        }
    }

    fun init() {
        Bingo.onGameTick {
            // Runs every tick while playing, so held items are picked up promptly.
            if (state.state == GameState.PLAYING) {
                // TODO: Maybe we don't need to call updateScores() on *every single tick*?
                updateScores(this)
            }
        }
    }
}
