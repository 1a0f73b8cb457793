package me.talrezo.bingo.common

import me.talrezo.bingo.common.api.BingoApiImpl
import me.talrezo.bingo.common.card.CardService
import me.talrezo.bingo.common.config.ConfigService
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.controller.MapItemController
import me.talrezo.bingo.common.controller.MapItemHandler
import me.talrezo.bingo.common.event.InteractionEntityEvents
import me.talrezo.bingo.common.event.ScopedEvents
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.common.map.BingoMapController
import me.talrezo.bingo.common.scope.BingoContext
import me.talrezo.bingo.common.menu.MenuController
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.scope.ScopeManager
import me.talrezo.bingo.common.spawn.ChestController
import me.talrezo.bingo.common.spawn.ChestService
import me.talrezo.bingo.common.spawn.SpawnService
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.timer.CountdownController
import me.talrezo.bingo.common.timer.CountdownService
import me.talrezo.bingo.common.timer.TimerCheck
import me.talrezo.bingo.common.timer.TimerPacketController
import me.talrezo.bingo.impl.StructureManager
import me.talrezo.bingo.integrations.PermissionsIntegration
import me.talrezo.bingo.common.autorestart.RestartTimerController
import me.talrezo.bingo.common.controller.BossBarController
import me.talrezo.bingo.common.controller.GameRuleController
import me.talrezo.bingo.common.controller.IntegrationController
import me.talrezo.bingo.common.controller.LobbyChaosController
import me.talrezo.bingo.common.controller.MotdController
import me.talrezo.bingo.common.controller.NightVisionController
import me.talrezo.bingo.common.controller.PlayerController
import me.talrezo.bingo.common.controller.PlayerSettingsController
import me.talrezo.bingo.common.controller.PlayerSpectatorController
import me.talrezo.bingo.common.controller.ScoreboardController
import me.talrezo.bingo.common.scoring.ScoredItemCheck
import me.talrezo.bingo.integrations.ChunkyIntegration
import me.talrezo.bingo.integrations.VanishIntegration
import me.talrezo.bingo.platform.IStructureManager
import me.talrezo.bingo.sharedModule
import me.talrezo.bingo.stats.StatsController
import me.talrezo.bingo.stats.openStatsDatabase
import net.minecraft.server.MinecraftServer
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.dsl.onClose
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** The game's definitions of 002 and the classes they need, in the one game scope. */
val gameTestModule = module {
    single<Logger> { LoggerFactory.getLogger("test") }
    singleOf(::ConfigService)
    singleOf(::TextProvider)
    singleOf(::PermissionsIntegration)
    single(definition = BingoConfigDefinition)
    single { openStatsDatabase() }
    singleOf(::VanishIntegration)
    singleOf(::ChunkyIntegration)
    single { ScopeManager(getKoin(), get(), get()) }
    single<IStructureManager> { StructureManager() }
    scope<BingoContext> {
        scoped(definition = ServerDefinition)
        scoped(definition = BingoStateDefinition)
        scoped(definition = BingoOptionsDefinition)
        scoped<ScopedEvents> { ScopedEventsDefinition()(this, it) as ScopedEvents }
        scoped<ServerPacketEvents> { ServerPacketEventsDefinition()(this, it) as ServerPacketEvents }
        scoped<PlayerSettingsService> { PlayerSettingsServiceDefinition()(this, it) as PlayerSettingsService }
        scoped(definition = CommandTreeHandlerFactory())
        scoped(definition = TeamServiceFactory())
        scopedOf(::CardService)
        scoped<SpawnService> { SpawnServiceDefinition()(this, it) as SpawnService }
        scopedOf(::ChestService)
        scopedOf(::ChestController)
        scoped<CountdownService> { CountdownServiceDefinition()(this, it) as CountdownService }
        scoped<CountdownController> { CountdownControllerDefinition()(this, it) as CountdownController }
        scoped(definition = GameServiceFactory())
        scoped(definition = TimerCheckFactory())
        scoped(definition = TimerPacketControllerFactory())
        scoped(definition = RestartTimerStateDefinition)
        scoped(definition = ScoreUpdateServiceFactory())
        scoped(definition = ScoredItemCheckFactory())
        scoped<BossBarController> { ScopedBossBarController()(this, it) as BossBarController }
        scopedOf(::ScoreboardController)
        scoped<NightVisionController> { NightVisionControllerFactory()(this, it) as NightVisionController }
        scoped<GameRuleController> { ScopedGameRuleController()(this, it) as GameRuleController }
        scoped<MotdController> { MotdControllerFactory()(this, it) as MotdController }
        scopedOf(::PlayerSettingsController)
        scopedOf(::PlayerSpectatorController)
        scoped<IntegrationController> { ScopedIntegrationController()(this, it) as IntegrationController }
        scoped<LobbyChaosController> { LobbyChaosControllerFactory()(this, it) as LobbyChaosController }
        scoped(definition = RestartTimerControllerFactory())
        scoped<PlayerController> { PlayerControllerDefinition()(this, it) as PlayerController }
        scopedOf(::BingoApiImpl) onClose { it?.close() }
        scopedOf(::StatsController)
        scoped(definition = MapRenderServiceFactory())
        scoped(definition = MapItemServiceFactory())
        scoped(definition = CardViewServiceFactory())
        scoped<BingoMapController> { ScopedBingoMapController()(this, it) as BingoMapController }
        scoped<MapItemController> { MapItemControllerFactory()(this, it) as MapItemController }
        scoped<MapItemHandler> { MapItemHandlerFactory()(this, it) as MapItemHandler }
        scoped<InteractionEntityEvents> { InteractionEntityEventsFactory()(this, it) as InteractionEntityEvents }
        scoped<MenuController> { ScopedMenuController()(this, it) as MenuController }
    }
}

/**
 * Starts Koin with sharedModule and [gameTestModule], starts [server] and opens its game scope over
 * [state], taking the game's controllers as the mod does.
 */
fun startGameScope(server: MinecraftServer, state: BingoState = BingoState()): Scope {
    val koin = startKoin { modules(sharedModule, gameTestModule) }.koin
    server.start()
    return koin.createScope(BingoKoin.scopeId(server), named<BingoContext>(), BingoContext(server, state)).apply {
        get<ChestController>()
        get<CountdownController>()
        get<TimerCheck>()
        get<TimerPacketController>()
        get<BingoMapController>()
        get<MapItemController>()
        get<MapItemHandler>()
        get<ScoredItemCheck>()
        get<BossBarController>()
        get<ScoreboardController>()
        get<NightVisionController>()
        get<GameRuleController>()
        get<MotdController>()
        get<PlayerSettingsController>()
        get<PlayerSpectatorController>()
        get<IntegrationController>()
        get<LobbyChaosController>()
        get<RestartTimerController>()
        get<PlayerController>()
        get<MenuController>()
    }
}
