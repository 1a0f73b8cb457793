/*
 * Registers the client-side services in a Koin module so other code can look them up by interface.
 * Koin builds ButtonService itself as a singleton, while the draw factory, options accessor and
 * session accessor are existing Kotlin objects handed over as single instances.
 */
package me.talrezo.bingo.client

import me.talrezo.bingo.client.platform.IButtonService
import me.talrezo.bingo.client.platform.IDrawServiceFactory
import me.talrezo.bingo.client.platform.IOptionsAccessor
import me.talrezo.bingo.client.platform.ISessionAccessor
import me.talrezo.bingo.client.impl.ButtonService
import me.talrezo.bingo.client.impl.DrawService
import me.talrezo.bingo.client.impl.OptionsAccessor
import me.talrezo.bingo.client.impl.SessionAccessor

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

@Environment(EnvType.CLIENT)
val clientModule = module {
    // client-side services
    singleOf(::ButtonService) bind IButtonService::class

    // DrawService here is the companion object, which implements the factory; each real draw
    // service needs a class_332 context, so callers get one through create rather than from Koin.
    single { DrawService } bind IDrawServiceFactory::class
    single { OptionsAccessor } bind IOptionsAccessor::class
    single { SessionAccessor } bind ISessionAccessor::class
}
