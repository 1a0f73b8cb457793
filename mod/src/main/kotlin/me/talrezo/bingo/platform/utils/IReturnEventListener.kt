package me.talrezo.bingo.platform.utils

import me.talrezo.bingo.common.utils.ICallbackHandle

/**
 * The callback overload needs UnsafeVariance because its T and R oppose the declared in/out
 * variance.
 */
interface IReturnEventListener<in T, out R> {

    /**
     * Execute the callback for all listeners
     * Returns all results
     */
    operator fun invoke(event: T): List<R>

    /**
     * Registers a callback, returning a handle that can be used to unregister it
     */
    operator fun invoke(callback: (@UnsafeVariance T) -> @UnsafeVariance R): ICallbackHandle

    fun unregister(callback: ICallbackHandle)

}
