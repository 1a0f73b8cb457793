package me.talrezo.bingo.common

import me.talrezo.bingo.common.autorestart.RestartCommand
import me.talrezo.bingo.common.autorestart.RestartOnLeaveController
import me.talrezo.bingo.common.autorestart.RestartTimerController
import me.talrezo.bingo.common.commands.BingoCommands
import me.talrezo.bingo.common.commands.BingoPrefsCommand
import me.talrezo.bingo.common.commands.ChatCommand
import me.talrezo.bingo.common.commands.CommandTreeHandler
import me.talrezo.bingo.common.commands.CoordsCommand
import me.talrezo.bingo.common.commands.JoinCommand
import me.talrezo.bingo.common.commands.SpectatorCommand
import me.talrezo.bingo.common.controller.BossBarController
import me.talrezo.bingo.common.controller.GameRuleController
import me.talrezo.bingo.common.controller.IntegrationController
import me.talrezo.bingo.common.controller.LobbyChaosController
import me.talrezo.bingo.common.controller.MapItemController
import me.talrezo.bingo.common.controller.MapItemHandler
import me.talrezo.bingo.common.controller.MotdController
import me.talrezo.bingo.common.controller.NightVisionController
import me.talrezo.bingo.common.controller.PlayerSettingsController
import me.talrezo.bingo.common.controller.PlayerSpectatorController
import me.talrezo.bingo.common.controller.ScoreboardController
import me.talrezo.bingo.common.datapack.ServerDatapackManager
import me.talrezo.bingo.common.event.EventManager
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.map.BingoMapController
import me.talrezo.bingo.common.menu.MenuController
import me.talrezo.bingo.common.scope.BingoContext
import me.talrezo.bingo.common.scope.ScopeManager
import me.talrezo.bingo.common.scoring.ScoredItemCheck
import me.talrezo.bingo.common.spawn.ChestController
import me.talrezo.bingo.common.spawn.PlayerController
import me.talrezo.bingo.common.timer.CountdownController
import me.talrezo.bingo.common.timer.TimerCheck
import me.talrezo.bingo.common.timer.TimerPacketController
import org.koin.core.Koin
import org.koin.core.module.dsl.singleOf
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Definitions made with single or singleOf are shared across the whole Koin application. Those
 * inside the BingoContext scope block are created once per game scope.
 */
val commonModule = module {
    // As a single, the config object read from ConfigService on first lookup is reused for every
    // later lookup.
    single(definition = BingoConfigDefinition)
    single(definition = ClientConfigDefinition)

    singleOf(::ServerDatapackManager)
    singleOf(::EventManager)
    singleOf(::ScopeManager)
    singleOf(::ServerPacketEvents)
    singleOf(::RestartOnLeaveController)

    singleOf(::BingoCommands)
    singleOf(::BingoPrefsCommand)
    singleOf(::ChatCommand)
    singleOf(::CoordsCommand)
    singleOf(::JoinCommand)
    singleOf(::SpectatorCommand)
    singleOf(::RestartCommand)

    // Definitions that live per game context
    scope<BingoContext> {
        scoped(definition = ServerDefinition)
        scoped(definition = BingoStateDefinition)
        scoped(definition = BingoOptionsDefinition)
        // Scoped, so each game context gets its own restart timer state instead of sharing one.
        scoped(definition = RestartTimerStateDefinition)
    }
}

/**
 * Koin creates singles lazily. These gets force each one to be constructed now, in this order,
 * instead of on first use.
 */
fun Koin.commonInit() {
    get<ServerDatapackManager>()
    get<EventManager>()
    get<ScopeManager>()
    get<ServerPacketEvents>()

    get<RestartOnLeaveController>()
    get<BingoCommands>()
    get<BingoPrefsCommand>()
    get<ChatCommand>()
    get<CoordsCommand>()
    get<JoinCommand>()
    get<SpectatorCommand>()
    get<RestartCommand>()
}


/**
 * Like the global init, but resolved through a game scope. Scoped dependencies such as the server,
 * state and options therefore come from this game's context.
 */
fun Scope.commonInit() {
    get<MenuController>()
    get<BingoMapController>()
    get<BossBarController>()
    get<GameRuleController>()
    get<IntegrationController>()
    get<LobbyChaosController>()
    get<MapItemController>()
    get<MapItemHandler>()
    get<MotdController>()
    get<NightVisionController>()
    get<PlayerSettingsController>()
    get<PlayerSpectatorController>()
    get<ScoreboardController>()

    get<ScoredItemCheck>()
    get<CountdownController>()
    get<TimerCheck>()
    get<TimerPacketController>()
    get<RestartTimerController>()

    get<CommandTreeHandler>()
    get<PlayerController>()
    get<ChestController>()
}
