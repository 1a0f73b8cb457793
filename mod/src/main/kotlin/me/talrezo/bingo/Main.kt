package me.talrezo.bingo

import me.talrezo.bingo.common.commonInit
import me.talrezo.bingo.common.commonModule
import me.talrezo.bingo.platform.IStructureManager
import me.talrezo.bingo.impl.StructureManager
import net.fabricmc.api.ModInitializer
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.logger.SLF4JLogger
import org.koin.mp.KoinPlatform
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Main : ModInitializer {

    /**
     * Each manager is built once and can be resolved by its interface; the others are bound in
     * sharedModule. The Logger and Koin are what the definitions resolve.
     */
    val mainModule = module {
        singleOf(::StructureManager) bind IStructureManager::class
        single<Logger> { LoggerFactory.getLogger("bingo") }
        single<Koin> { getKoin() }
    }

    /**
     * Runs once, when this object is first loaded; it must stay below mainModule, because
     * initializers run in source order and an earlier block would find mainModule still null.
     */
    init {
        startKoin {
            logger(SLF4JLogger(Level.DEBUG))
            modules(mainModule, sharedModule, commonModule)
        }
    }

    override fun onInitialize() {
        KoinPlatform.getKoin().commonInit()
    }

}
