/*
 * Keeps callbacks for one event type and, when invoked, passes the event to each in registration
 * order, logging any callback's exception and continuing with the rest.
 */
package me.talrezo.bingo.api.event

import java.util.function.Consumer

import me.talrezo.bingo.api.annotations.BingoInternalApi

import org.slf4j.LoggerFactory

class EventListener<T> {
    private val callbacks = mutableListOf<Consumer<T>>()
    private val logger = LoggerFactory.getLogger(javaClass)

    fun register(callback: Consumer<T>) {
        callbacks += callback
    }

    @BingoInternalApi
    operator fun invoke(event: T) {
        // Loops over a copy, so callbacks registered during dispatch wait for the next event.
        for (callback in callbacks.toList()) {
            try {
                callback.accept(event)
            } catch (throwable: Throwable) {
                logger.error("Exception in event handler", throwable)
            }
        }
    }
}
