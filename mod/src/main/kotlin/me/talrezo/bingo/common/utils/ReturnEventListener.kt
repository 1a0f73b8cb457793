/*
 * Holds callbacks in a copy-on-write list, so registering or unregistering during invoke does not
 * change the loop already running. invoke(event) calls each callback and collects what they
 * return. invoke(callback) registers one and returns the handle that unregister takes.
 */
package me.talrezo.bingo.common.utils

import java.util.concurrent.CopyOnWriteArrayList
import me.talrezo.bingo.platform.utils.IReturnEventListener
import org.slf4j.LoggerFactory

/**
 * Callbacks run in registration order; one that throws is logged (with the listener's name) and
 * left out of the results.
 */
class ReturnEventListener<T, R>(private val name: String? = null) : IReturnEventListener<T, R> {
    private val callbacks = CopyOnWriteArrayList<Handle>()

    /**
     * Each registration gets its own Handle, so a lambda registered twice has two entries, removed
     * one at a time.
     */
    private inner class Handle(val callback: (T) -> R) : ICallbackHandle

    override fun invoke(event: T): List<R> {
        val results = mutableListOf<R>()
        for (handle in callbacks) {
            try {
                results += handle.callback(event)
            } catch (e: Throwable) {
                logger.error("Exception in event handler ($name):", e)
            }
        }
        return results
    }

    override fun invoke(callback: (T) -> R): ICallbackHandle = Handle(callback).also { callbacks += it }

    override fun unregister(callback: ICallbackHandle) {
        callbacks.remove(callback)
    }

    private companion object {
        val logger = LoggerFactory.getLogger(ReturnEventListener::class.java)
    }
}
