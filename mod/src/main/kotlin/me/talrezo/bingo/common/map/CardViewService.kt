package me.talrezo.bingo.common.map

import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.integrations.PermissionsIntegration
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

/** Which cards a player sees: the preview in the lobby, the team's card while playing, every team's card otherwise. */
class CardViewService(
    server: MinecraftServer,
    private val options: BingoOptions,
    config: BingoConfig,
    private val state: BingoState,
    private val teamService: TeamService,
    permissions: PermissionsIntegration,
) {
    /** In the lobby while the preview option is on. */
    fun isViewingPreviewCard() = state.state == GameState.PREGAME && options.showPreviewCard

    /** While playing, for the players of [team]. */
    fun isViewingTeamCard(player: class_3222, team: BingoTeam) =
        state.state == GameState.PLAYING && teamService.getPlayerTeam(player) == team

    /** After the game for everyone, and while playing for players on no team. */
    fun isViewingSpectatorCards(player: class_3222) =
        state.state == GameState.POSTGAME || (state.state == GameState.PLAYING && !teamService.isPlaying(player))

    /** Whether the player's client draws the card on its screen: no client here tells the server so. */
    fun supportsCardHud(player: class_3222) = false
}
