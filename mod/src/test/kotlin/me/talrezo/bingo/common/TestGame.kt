package me.talrezo.bingo.common

import me.talrezo.bingo.common.scope.BingoContext
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.impl.StructureManager
import me.talrezo.bingo.platform.IStructureManager
import me.talrezo.bingo.sharedModule
import net.minecraft.server.MinecraftServer
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** What Main's module gives the definitions besides sharedModule and commonModule. */
val gameTestModule = module {
    single<Logger> { LoggerFactory.getLogger("test") }
    single<Koin> { getKoin() }
    single<IStructureManager> { StructureManager() }
}

/**
 * Starts Koin with the mod's modules, starts [server] and opens its game scope over [state],
 * taking the game's parts as the mod does (Scope.commonInit); the commands and server-wide parts
 * (Koin.commonInit) are left to each test.
 */
fun startGameScope(server: MinecraftServer, state: BingoState = BingoState()): Scope {
    val koin = startKoin { modules(sharedModule, commonModule, gameTestModule) }.koin
    server.start()
    return koin.createScope(BingoKoin.scopeId(server), named<BingoContext>(), BingoContext(server, state)).apply { commonInit() }
}
