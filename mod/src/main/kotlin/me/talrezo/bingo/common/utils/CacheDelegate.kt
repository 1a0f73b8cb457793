package me.talrezo.bingo.common.utils

import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Caches the value returned by the getter.
 * The getter is only executed again once the timeout has passed since the last access.
 *
 * @param timeout Duration after the last access before the value is fetched again
 * @param getter Lazy evaluation, gets the actual value
 * @see lazy
 */
class CacheDelegate<T>(private val timeout: Duration, private val getter: () -> T) {
    private var lastExecution: Instant? = null
    private var lastValue: T? = null

    @Suppress("UNCHECKED_CAST")
    fun get(): T = with(Clock.System.now()) {
        // The first call always runs the getter, since no timestamp exists yet.
        return if (lastExecution != null &&
            lastExecution!! + timeout > this) {
            // Refreshing the timestamp on a hit means a value read more often than the timeout
            // never expires.
            lastExecution = this
            lastValue as T
        } else {
            // If the getter throws, the timestamp is left untouched, so the next call retries.
            lastValue = getter()
            lastExecution = this
            lastValue as T
        }
    }

}
