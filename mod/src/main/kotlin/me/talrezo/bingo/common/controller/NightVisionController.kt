package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.config.BingoConfig
import me.talrezo.bingo.common.config.BingoOptions
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.platform.IStatusEffectsFactory
import net.minecraft.class_1294
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

/**
 * Night vision for the players who may have it (in the game with the option on, as spectators,
 * after the game) and want it, applied as soon as a setting or the state changes.
 */
class NightVisionController(
    private val server: MinecraftServer,
    private val config: BingoConfig,
    private val state: BingoState,
    private val options: BingoOptions,
    private val teamService: TeamService,
    private val playerSettings: PlayerSettingsService,
    private val statusEffectsFactory: IStatusEffectsFactory,
    events: ScopedEvents,
) {
    init {
        events.onChangePlayerSettings { update(it) }
        events.onChangeConfig { server.method_3760().method_14571().forEach(::update) }
        GameState.entries.forEach { events.onEnter(it) { server.method_3760().method_14571().forEach(::update) } }
    }

    fun update(player: class_3222) {
        val allowed = (state.state == GameState.PLAYING && options.isNightVision) ||
            (state.state == GameState.PLAYING && config.nightVisionInSpectator && !teamService.isPlaying(player)) ||
            (state.state == GameState.POSTGAME && config.nightVisionInPostgame)
        if (allowed && playerSettings.getPlayer(player).nightVision) {
            player.method_6092(statusEffectsFactory.nightVision())
        } else if (player.method_6112(class_1294.field_5925)?.method_5584() == -1) {
            // Only the endless effect this gives is taken away.
            player.method_6016(class_1294.field_5925)
        }
    }
}
