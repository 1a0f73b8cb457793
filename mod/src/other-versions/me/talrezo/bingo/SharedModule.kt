/*
 * Registers Koin bindings that map each implementation to the API interface it serves, so callers
 * depend only on interfaces. The top block holds singletons for the whole Koin application. The
 * BingoScope block gives each open BingoScope its own instances, which are dropped when that scope
 * closes.
 */
package me.talrezo.bingo

import me.talrezo.bingo.api.IAdvancementManager
import me.talrezo.bingo.api.ICommandRunner
import me.talrezo.bingo.api.IEntityManager
import me.talrezo.bingo.api.IExecutors
import me.talrezo.bingo.api.ILevelStorage
import me.talrezo.bingo.api.IMapService
import me.talrezo.bingo.api.IPersistentStateManager
import me.talrezo.bingo.api.IPlayerManager
import me.talrezo.bingo.api.IRecipeManager
import me.talrezo.bingo.api.IScoreboardManager
import me.talrezo.bingo.api.IServerEvents
import me.talrezo.bingo.api.IServerNetworking
import me.talrezo.bingo.api.IServerWorldFactory
import me.talrezo.bingo.api.IStatManager
import me.talrezo.bingo.api.ITagAccessor
import me.talrezo.bingo.api.ITeamManager
import me.talrezo.bingo.api.ITextSerializer
import me.talrezo.bingo.api.ITickManager
import me.talrezo.bingo.api.commands.ICommandManager
import me.talrezo.bingo.api.item.IItemStackFactory
import me.talrezo.bingo.api.particle.IParticleFactory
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
import me.talrezo.bingo.impl.ServerNetworkingImpl
import me.talrezo.bingo.impl.ServerWorldImpl
import me.talrezo.bingo.impl.StatManagerImpl
import me.talrezo.bingo.impl.TagAccessorImpl
import me.talrezo.bingo.impl.TeamManager
import me.talrezo.bingo.impl.TextSerializer
import me.talrezo.bingo.impl.particle.ParticleFactory

import net.minecraft.server.MinecraftServer

import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Koin builds each definition lazily on its first lookup, not when this module is loaded.
 */
val sharedModule = module {

    // common impl
    single { ParticleFactory } bind IParticleFactory::class
    // singleOf calls the constructor and fills each parameter with get(), so every constructor
    // dependency must itself be registered, or resolution fails on first lookup.
    singleOf(::AdvancementManager) bind IAdvancementManager::class
    singleOf(::CommandManagerImpl) bind ICommandManager::class
    singleOf(::CommandRunner) bind ICommandRunner::class
    // A bare object reference registers that existing Kotlin object as is; no new instance is
    // created.
    single { EntityManagerImpl } bind IEntityManager::class
    single { Executors } bind IExecutors::class
    singleOf(::ItemStackFactory) bind IItemStackFactory::class
    singleOf(::PersistentStateManager) bind IPersistentStateManager::class
    singleOf(::ScoreboardManager) bind IScoreboardManager::class
    single { ServerEventsImpl } bind IServerEvents::class
    // The companion object itself is the registered value, so it must implement
    // IServerWorldFactory.
    single { ServerWorldImpl.Companion } bind IServerWorldFactory::class
    singleOf(::ServerNetworkingImpl) bind IServerNetworking::class
    singleOf(::StatManagerImpl) bind IStatManager::class
    singleOf(::TagAccessorImpl) bind ITagAccessor::class
    singleOf(::TeamManager) bind ITeamManager::class
    singleOf(::TextSerializer) bind ITextSerializer::class

    // scoped impl
    scope<BingoScope> {
        scopedOf(::PlayerManager) bind IPlayerManager::class
        // A single MinecraftServerImpl per scope backs all three interfaces, so they share its
        // state within that scope.
        scopedOf(::MinecraftServerImpl) binds arrayOf(IMapService::class, ITickManager::class, ILevelStorage::class)
        scopedOf(::RecipeManagerImpl) bind IRecipeManager::class
        // Built through a lambda because the executor comes from a factory call;
        // get<MinecraftServer>() must find a MinecraftServer in this scope or its parents when
        // first resolved.
        scoped<IExecutors.IServerTaskExecutor> { Executors.createServerTaskExecutor(get<MinecraftServer>()) }
    }

}
