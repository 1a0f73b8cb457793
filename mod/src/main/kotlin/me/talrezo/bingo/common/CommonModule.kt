/*
 * Declares the Koin definitions for the server side of the game and forces their creation at
 * start-up. commonModule registers services shared by the whole application and, under the
 * BingoContext scope, the ones that exist once per game. Many entries run a definition class whose
 * result is Any and cast it to the declared type. Koin.commonInit eagerly resolves the global
 * singles. Scope.commonInit resolves the per-game controllers, checks and services, and it must be
 * called on a BingoContext scope, because only such a scope holds those definitions.
 */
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
import me.talrezo.bingo.common.controller.PlayerController
import me.talrezo.bingo.common.timer.CountdownController
import me.talrezo.bingo.common.timer.TimerCheck
import me.talrezo.bingo.common.timer.TimerPacketController
import me.talrezo.bingo.common.api.BingoApiImpl
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.event.InteractionEntityEvents
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.spawn.ChestService
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.timer.CountdownService
import me.talrezo.bingo.integrations.ChunkyIntegration
import me.talrezo.bingo.integrations.PermissionsIntegration
import me.talrezo.bingo.integrations.VanishIntegration
import me.talrezo.bingo.stats.StatsController
import me.talrezo.bingo.stats.openStatsDatabase
import me.talrezo.bingo.stats.sql.StatsDatabase
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.onClose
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
    // Like the config above, this is created on first lookup and then reused.
    single(definition = ClientConfigDefinition)
    // singleOf builds ConfigService from its constructor and resolves each parameter from Koin by
    // its type.
    singleOf(::ConfigService)
    singleOf(::TextProvider)
    singleOf(::PermissionsIntegration)
    singleOf(::VanishIntegration)
    singleOf(::ChunkyIntegration)
    // openStatsDatabase runs only on the first lookup of the database, and Koin.commonInit makes
    // that lookup at start-up.
    single { openStatsDatabase() }

    singleOf(::ServerDatapackManager)
    // The definition classes return Any, so the cast tells Koin which type to register. For
    // example, get<EventManager>() runs EventManagerDefinition()(this, it) once and casts the
    // result, and every later get returns that same object. A wrong cast fails with
    // ClassCastException at the first lookup.
    single<EventManager> { EventManagerDefinition()(this, it) as EventManager }
    single<ScopeManager> { ScopeManagerDefinition()(this, it) as ScopeManager }
    // This global instance is also registered inside the BingoContext scope below, and a lookup
    // through a game scope finds the scoped one first.
    singleOf(::ServerPacketEvents)
    // This controller is global, unlike the restart timer state and controller registered per game
    // below.
    single<RestartOnLeaveController> { RestartOnLeaveControllerDefinition()(this, it) as RestartOnLeaveController }

    singleOf(::BingoCommands)
    single<BingoPrefsCommand> { BingoPrefsCommandDefinition()(this, it) as BingoPrefsCommand }
    single<ChatCommand> { ChatCommandDefinition()(this, it) as ChatCommand }
    single<CoordsCommand> { CoordsCommandDefinition()(this, it) as CoordsCommand }
    single<JoinCommand> { JoinCommandDefinition()(this, it) as JoinCommand }
    single<SpectatorCommand> { SpectatorCommandDefinition()(this, it) as SpectatorCommand }
    single<RestartCommand> { RestartCommandDefinition()(this, it) as RestartCommand }

    // Definitions that live per game context
    scope<BingoContext> {
        // The server, state and options are scoped, so every controller built in one game scope
        // shares them, while another game scope gets its own.
        scoped(definition = ServerDefinition)
        scoped(definition = BingoStateDefinition)
        scoped(definition = BingoOptionsDefinition)
        // Scoped, so each game context gets its own restart timer state instead of sharing one.
        scoped(definition = RestartTimerStateDefinition)

        // A scoped definition runs once per game scope, so BingoMapController and
        // BossBarController in the same scope receive one ScopedEvents.
        scoped<ScopedEvents> { ScopedEventsDefinition()(this, it) as ScopedEvents }
        scoped<ServerPacketEvents> { ServerPacketEventsDefinition()(this, it) as ServerPacketEvents }
        scoped<PlayerSettingsService> { PlayerSettingsServiceDefinition()(this, it) as PlayerSettingsService }
        scoped<InteractionEntityEvents> { InteractionEntityEventsFactory()(this, it) as InteractionEntityEvents }
        // The factory object is passed as the definition itself, with no cast, so the registered
        // type is inferred from its function type. It must return CommandTreeHandler for
        // get<CommandTreeHandler>() in Scope.commonInit to find it.
        scoped(definition = CommandTreeHandlerFactory())
        scoped(definition = TeamServiceFactory())
        scopedOf(::CardService)
        scoped<SpawnService> { SpawnServiceDefinition()(this, it) as SpawnService }
        scopedOf(::ChestService)
        scoped<CountdownService> { CountdownServiceDefinition()(this, it) as CountdownService }
        scoped(definition = GameServiceFactory())
        scoped(definition = ScoreUpdateServiceFactory())
        scoped(definition = MapRenderServiceFactory())
        scoped(definition = MapItemServiceFactory())
        scoped(definition = CardViewServiceFactory())
        // When the game scope closes, onClose calls close on the BingoApiImpl it holds, and the ?.
        // skips a null value.
        scopedOf(::BingoApiImpl) onClose { it?.close() }
        scopedOf(::StatsController)

        scoped<MenuController> { MenuControllerDefinition()(this, it) as MenuController }
        // BingoMapControllerDefinition looks up ten dependencies from this scope. Each of them
        // must be registered here or globally, or the lookup fails when the controller is first
        // resolved.
        scoped<BingoMapController> { BingoMapControllerDefinition()(this, it) as BingoMapController }
        // TextProvider is a global single, and a scoped lookup still reaches it through the root
        // scope.
        scoped<BossBarController> { BossBarControllerDefinition()(this, it) as BossBarController }
        scoped<GameRuleController> { GameRuleControllerDefinition()(this, it) as GameRuleController }
        scoped<IntegrationController> { IntegrationControllerDefinition()(this, it) as IntegrationController }
        scoped<LobbyChaosController> { LobbyChaosControllerFactory()(this, it) as LobbyChaosController }
        scoped<MapItemController> { MapItemControllerFactory()(this, it) as MapItemController }
        scoped<MapItemHandler> { MapItemHandlerFactory()(this, it) as MapItemHandler }
        scoped<MotdController> { MotdControllerFactory()(this, it) as MotdController }
        scoped<NightVisionController> { NightVisionControllerFactory()(this, it) as NightVisionController }
        scopedOf(::PlayerSettingsController)
        scopedOf(::PlayerSpectatorController)
        scopedOf(::ScoreboardController)
        scoped(definition = ScoredItemCheckFactory())
        scoped<CountdownController> { CountdownControllerDefinition()(this, it) as CountdownController }
        scoped(definition = TimerCheckFactory())
        scoped(definition = TimerPacketControllerFactory())
        scoped(definition = RestartTimerControllerFactory())
        scoped<PlayerController> { PlayerControllerDefinition()(this, it) as PlayerController }
        scopedOf(::ChestController)
    }
}

/**
 * Koin creates singles lazily. These gets force each one to be constructed now, in this order,
 * instead of on first use.
 */
fun Koin.commonInit() {
    // The database is opened first, so if opening it throws, commonInit stops before any other
    // single is built.
    get<StatsDatabase>()
    // get returns the instance, which is dropped here, because only its creation matters.
    get<ServerDatapackManager>()
    get<EventManager>()
    get<ScopeManager>()
    get<ServerPacketEvents>()

    // Any single this controller depends on is created at this point too, even if it is not listed
    // here.
    get<RestartOnLeaveController>()
    // A second call to commonInit returns the existing singles and creates nothing new.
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
    // Each get creates the scoped instance on its first call in this scope. Calling this again on
    // the same scope builds nothing, while a new game scope builds a fresh set.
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

    // By this point, dependencies shared with the controllers above, such as ScopedEvents, already
    // exist and are reused.
    get<ScoredItemCheck>()
    get<CountdownController>()
    get<TimerCheck>()
    get<TimerPacketController>()
    get<RestartTimerController>()

    get<CommandTreeHandler>()
    get<PlayerController>()
    get<ChestController>()
    // Creating BingoApiImpl here means the onClose hook has an instance to close when the scope
    // ends.
    get<BingoApiImpl>()
    // StatsController is built once per game scope, while StatsDatabase is a single opened once
    // for the application.
    get<StatsController>()
}
