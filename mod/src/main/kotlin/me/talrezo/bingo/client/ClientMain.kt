package me.talrezo.bingo.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/** The client entrypoint: loads clientModule into Koin, which the main entrypoint has started, or starts it. */
@Environment(EnvType.CLIENT)
class ClientMain : ClientModInitializer {
    override fun onInitializeClient() {
        GlobalContext.getOrNull()?.loadModules(listOf(clientModule)) ?: startKoin { modules(clientModule) }
    }
}
