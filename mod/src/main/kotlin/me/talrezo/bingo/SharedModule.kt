/*
 * Registers the mod's platform services with Koin as a dependency graph: each line maps an
 * interface to the implementation returned by `get()`. Root singletons are created once and shared
 * for the life of the Koin container. Definitions inside `scope<BingoScope>` exist only within an
 * open BingoScope and resolve their dependencies from it, so they can use both root singletons and
 * scoped siblings. `singleOf` and `scopedOf` fill constructor parameters by resolving each
 * parameter type from the graph.
 */
package me.talrezo.bingo

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.IBossBarManager
import me.talrezo.bingo.platform.IEntityManager
import me.talrezo.bingo.platform.IMapColorService
import me.talrezo.bingo.platform.IRecipeManager
import me.talrezo.bingo.platform.IServerEvents
import me.talrezo.bingo.platform.ICommandRunner
import me.talrezo.bingo.platform.IExecutors
import me.talrezo.bingo.platform.ILevelStorage
import me.talrezo.bingo.platform.IMapService
import me.talrezo.bingo.platform.IPersistentStateManager
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.scoreboard.IScoreboardManager
import me.talrezo.bingo.platform.IServerNetworking
import me.talrezo.bingo.platform.IServerWorldFactory
import me.talrezo.bingo.platform.IStatManager
import me.talrezo.bingo.platform.IStatusEffectsFactory
import me.talrezo.bingo.platform.ITagAccessor
import me.talrezo.bingo.platform.ITeamManager
import me.talrezo.bingo.platform.ITextSerializer
import me.talrezo.bingo.platform.ITickManager
import me.talrezo.bingo.platform.commands.ICommandManager
import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.platform.particle.IParticleFactory
import me.talrezo.bingo.common.scope.BingoScope
import me.talrezo.bingo.impl.AdvancementManager
import me.talrezo.bingo.impl.CommandManagerImpl
import me.talrezo.bingo.impl.CommandRunner
import me.talrezo.bingo.impl.EntityManagerImpl
import me.talrezo.bingo.impl.Executors
import me.talrezo.bingo.impl.ItemStackFactory
import me.talrezo.bingo.impl.MinecraftServerImpl
import me.talrezo.bingo.impl.PersistentStateManager
import me.talrezo.bingo.impl.PlayerManager
import me.talrezo.bingo.impl.RecipeManagerImpl
import me.talrezo.bingo.impl.ScoreboardManager
import me.talrezo.bingo.impl.ServerEventsImpl
import me.talrezo.bingo.impl.ServerWorldImpl
import me.talrezo.bingo.impl.StatManagerImpl
import me.talrezo.bingo.impl.StatusEffectsImpl
import me.talrezo.bingo.impl.TagAccessorImpl
import me.talrezo.bingo.impl.TeamManager
import me.talrezo.bingo.impl.TextSerializer
import me.talrezo.bingo.impl.networking.ServerNetworkingImpl
import me.talrezo.bingo.impl.particle.ParticleFactory

import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Each `bind` adds a secondary lookup type, so resolving the interface or the concrete class
 * returns the same cached instance.
 */
val sharedModule = module {
    // ParticleFactory, EntityManagerImpl and ServerEventsImpl are named without a constructor
    // call, so each lambda returns an existing value instead of building one, and Koin caches that
    // value like any single.
    single { ParticleFactory } bind IParticleFactory::class
    single { EntityManagerImpl } bind IEntityManager::class
    single { ServerEventsImpl } bind IServerEvents::class
    // The definition lambda comes from calling MapColorServiceImplDefinition() rather than being
    // written inline, and the result is registered under IMapColorService.
    single(definition = MapColorServiceImplDefinition()) bind IMapColorService::class
    // This has no `bind`, so it can be resolved only by the type that
    // ServerWorldFactoryDefinition's lambda returns.
    single(definition = ServerWorldFactoryDefinition())
    // Root singletons resolve their constructor arguments from the root scope, so they cannot
    // receive definitions that exist only inside BingoScope.
    singleOf(::ServerNetworkingImpl) bind IServerNetworking::class

    singleOf(::AdvancementManager) bind IAdvancementManager::class
    singleOf(::CommandManagerImpl) bind ICommandManager::class
    singleOf(::CommandRunner) bind ICommandRunner::class
    single { Executors } bind IExecutors::class
    // Root-level fallback built with null as its second argument. Inside BingoScope, the scoped
    // ItemStackFactory below takes precedence for IItemStackFactory.
    single { ItemStackFactory(get(), null) } bind IItemStackFactory::class
    // These instances are built lazily on first resolution and are then reused by every later
    // caller.
    singleOf(::PersistentStateManager) bind IPersistentStateManager::class
    singleOf(::ScoreboardManager) bind IScoreboardManager::class
    // The companion object serves as the factory, so no new instance is constructed.
    single { ServerWorldImpl.Companion } bind IServerWorldFactory::class
    singleOf(::StatManagerImpl) bind IStatManager::class
    single { StatusEffectsImpl.Companion } bind IStatusEffectsFactory::class
    singleOf(::TagAccessorImpl) bind ITagAccessor::class
    singleOf(::TextSerializer) bind ITextSerializer::class

    // These instances live as long as a BingoScope and are created again for each new scope.
    scope<BingoScope> {
        // Each new BingoScope gets fresh player and team managers, so their state does not carry
        // over between scopes.
        scopedOf(::PlayerManager) bind IPlayerManager::class
        scopedOf(::TeamManager) bind ITeamManager::class
        // A single scoped MinecraftServerImpl backs all three interfaces, so they share one
        // instance's state within a scope.
        scopedOf(::MinecraftServerImpl) binds arrayOf(IMapService::class, ITickManager::class, ILevelStorage::class)
        // Unlike the root fallback, `scopedOf` fills both constructor parameters by resolution, so
        // the second parameter's type must be resolvable from the scope.
        scopedOf(::ItemStackFactory) bind IItemStackFactory::class
        scopedOf(::RecipeManagerImpl) bind IRecipeManager::class
        // This works the same way as the map color service, but the boss bar manager is rebuilt
        // for each scope instead of being shared as a root singleton.
        scoped(definition = BossBarManagerDefinition()) bind IBossBarManager::class
        // Built once per scope, so each BingoScope gets its own server task executor. Its get()
        // resolves from that scope.
        scoped<IExecutors.IServerTaskExecutor> { Executors.createServerTaskExecutor(get()) }
    }
}
