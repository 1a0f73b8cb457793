package me.talrezo.bingo

import me.talrezo.bingo.platform.IAdvancementManager
import me.talrezo.bingo.platform.scoreboard.IScoreboardManager
import me.talrezo.bingo.platform.IStructureManager
import me.talrezo.bingo.platform.ITeamManager
import me.talrezo.bingo.impl.AdvancementManager
import me.talrezo.bingo.impl.ScoreboardManager
import me.talrezo.bingo.impl.StructureManager
import me.talrezo.bingo.impl.TeamManager
import net.fabricmc.api.ModInitializer
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.logger.SLF4JLogger

object Main : ModInitializer {

    /**
     * Each manager is built once and can be resolved by its interface.
     */
    val mainModule = module {
        singleOf(::AdvancementManager) bind IAdvancementManager::class
        singleOf(::ScoreboardManager) bind IScoreboardManager::class
        singleOf(::StructureManager) bind IStructureManager::class
        singleOf(::TeamManager) bind ITeamManager::class
    }

    /**
     * Runs once, when this object is first loaded; it must stay below mainModule, because
     * initializers run in source order and an earlier block would find mainModule still null.
     */
    init {
        startKoin {
            logger(SLF4JLogger(Level.DEBUG))
            modules(mainModule)
        }
    }

    override fun onInitialize() {
    }

}
