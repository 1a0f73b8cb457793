/*
 * Builds a client-only Koin module that binds the bingo HUD, packet, sound, world, settings and
 * integration components. Each get() resolves a constructor argument by type from the loaded
 * container, so any missing binding fails when its dependent is created. Bindings marked
 * createdAtStart are built eagerly when Koin starts, while the rest are built on first request.
 */
package me.talrezo.bingo.client.common

import me.talrezo.bingo.client.common.hud.BingoHudController
import me.talrezo.bingo.client.common.hud.BingoHudRenderer
import me.talrezo.bingo.client.common.hud.BingoHudState
import me.talrezo.bingo.client.common.packet.ClientPacketEvents
import me.talrezo.bingo.client.common.settings.ClientSettingsController
import me.talrezo.bingo.client.common.settings.ClientSettingsService
import me.talrezo.bingo.client.common.sound.ClientSounds
import me.talrezo.bingo.client.common.sound.ScorePacketReceiver
import me.talrezo.bingo.client.common.sound.SoundService
import me.talrezo.bingo.client.common.world.BingoWorldManager
import me.talrezo.bingo.client.integrations.YetAnotherConfigLibIntegration
import me.talrezo.bingo.client.integrations.jei.JeiIntegration
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

@Environment(EnvType.CLIENT)
val commonClientModule = module {
    single { ClientPacketEvents(get()) } withOptions { createdAtStart() }
    // Plain single, so it is created lazily, at the latest when an eager binding such as the HUD
    // controller asks for it.
    single { BingoHudState() }
    single { BingoHudRenderer() }
    // All eight arguments are looked up by type.
    single { BingoHudController(get(), get(), get(), get(), get(), get(), get(), get()) } withOptions { createdAtStart() }
    single { SoundService(get(), get()) }
    single { ClientSounds() } withOptions { createdAtStart() }
    single { ScorePacketReceiver(get(), get()) } withOptions { createdAtStart() }
    single { BingoWorldManager(get(), get(), get()) } withOptions { createdAtStart() }
    single { ClientSettingsService(get(), get(), get(), get()) }
    single { ClientSettingsController(get(), get(), get()) } withOptions { createdAtStart() }
    // A factory, so each request builds a fresh integration object instead of reusing one.
    factory { YetAnotherConfigLibIntegration.create(get(), get(), get(), get(), get()) }
    factory { JeiIntegration.create(get(), get()) }

    single {
        ResourcePackInit(get())
    } withOptions { createdAtStart() }
}
