/*
 * Keeps an ordered list of callbacks for one event type; register appends a callback and returns a
 * Handle whose close removes it, and invoke calls each callback in registration order.
 */
package me.talrezo.bingo.api.event

import java.io.Closeable
import java.util.function.Consumer

import me.talrezo.bingo.api.annotations.BingoInternalApi

import org.slf4j.LoggerFactory

class EventListener<T>(private val label: String? = null) {
    private val callbacks = mutableListOf<Consumer<T>>()
    private val logger = LoggerFactory.getLogger(this::class.java)

    fun register(callback: Consumer<T>): Handle {
        callbacks.add(callback)
        return Handle(callback)
    }

    /**
     * Closing twice does nothing, because callback is nulled after the first removal.
     */
    inner class Handle @BingoInternalApi constructor(@property:BingoInternalApi var callback: Consumer<T>?) : Closeable {
        override fun close() {
            callback?.let { callbacks.remove(it) }
            callback = null
        }
    }

    @BingoInternalApi
    operator fun invoke(event: T) {
        callbacks.toList().forEach {
            // A throwing callback is logged with the label and skipped, so later callbacks still
            // run.
            try {
                it.accept(event)
            } catch (e: Throwable) {
                logger.error("Exception in event handler ($label):", e)
            }
        }
    }
}
