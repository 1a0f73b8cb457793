package me.talrezo.bingo

import me.talrezo.bingo.api.IAdvancementManager
import me.talrezo.bingo.api.ICommandRunner
import me.talrezo.bingo.api.IExecutors
import me.talrezo.bingo.api.ILevelStorage
import me.talrezo.bingo.api.IMapService
import me.talrezo.bingo.api.IPersistentStateManager
import me.talrezo.bingo.api.IPlayerManager
import me.talrezo.bingo.api.IScoreboardManager
import me.talrezo.bingo.api.IServerNetworking
import me.talrezo.bingo.api.IServerWorldFactory
import me.talrezo.bingo.api.IStatManager
import me.talrezo.bingo.api.IStatusEffectsFactory
import me.talrezo.bingo.api.ITagAccessor
import me.talrezo.bingo.api.ITeamManager
import me.talrezo.bingo.api.ITextSerializer
import me.talrezo.bingo.api.ITickManager
import me.talrezo.bingo.api.commands.ICommandManager
import me.talrezo.bingo.api.item.IItemStackFactory
import me.talrezo.bingo.common.scope.BingoScope
import me.talrezo.bingo.impl.AdvancementManager
import me.talrezo.bingo.impl.CommandManagerImpl
import me.talrezo.bingo.impl.CommandRunner
import me.talrezo.bingo.impl.Executors
import me.talrezo.bingo.impl.ItemStackFactory
import me.talrezo.bingo.impl.MinecraftServerImpl
import me.talrezo.bingo.impl.PersistentStateManager
import me.talrezo.bingo.impl.PlayerManager
import me.talrezo.bingo.impl.ScoreboardManager
import me.talrezo.bingo.impl.ServerWorldImpl
import me.talrezo.bingo.impl.StatManagerImpl
import me.talrezo.bingo.impl.StatusEffectsImpl
import me.talrezo.bingo.impl.TagAccessorImpl
import me.talrezo.bingo.impl.TeamManager
import me.talrezo.bingo.impl.TextSerializer
import me.talrezo.bingo.impl.networking.ServerNetworkingImpl

import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val sharedModule = module {
    singleOf(::ServerNetworkingImpl) bind IServerNetworking::class

    singleOf(::AdvancementManager) bind IAdvancementManager::class
    singleOf(::CommandManagerImpl) bind ICommandManager::class
    singleOf(::CommandRunner) bind ICommandRunner::class
    single { Executors } bind IExecutors::class
    // Root-level fallback built with null as its second argument. Inside BingoScope, the scoped
    // ItemStackFactory below takes precedence for IItemStackFactory.
    single { ItemStackFactory(get(), null) } bind IItemStackFactory::class
    singleOf(::PersistentStateManager) bind IPersistentStateManager::class
    singleOf(::ScoreboardManager) bind IScoreboardManager::class
    // The companion object serves as the factory, so no new instance is constructed.
    single { ServerWorldImpl.Companion } bind IServerWorldFactory::class
    singleOf(::StatManagerImpl) bind IStatManager::class
    single { StatusEffectsImpl.Companion } bind IStatusEffectsFactory::class
    singleOf(::TagAccessorImpl) bind ITagAccessor::class
    singleOf(::TeamManager) bind ITeamManager::class
    singleOf(::TextSerializer) bind ITextSerializer::class

    // These instances live as long as a BingoScope and are created again for each new scope.
    scope<BingoScope> {
        scopedOf(::PlayerManager) bind IPlayerManager::class
        // A single scoped MinecraftServerImpl backs all three interfaces, so they share one
        // instance's state within a scope.
        scopedOf(::MinecraftServerImpl) binds arrayOf(IMapService::class, ITickManager::class, ILevelStorage::class)
        scopedOf(::ItemStackFactory) bind IItemStackFactory::class
        // Built once per scope, so each BingoScope gets its own server task executor. Its get()
        // resolves from that scope.
        scoped<IExecutors.IServerTaskExecutor> { Executors.createServerTaskExecutor(get()) }
    }
}
