/*
 * Property delegate that lazily creates one ReturnEventListener per delegate instance, named after
 * the delegated property, under double-checked locking.
 */
package me.talrezo.bingo.common.utils

import kotlin.reflect.KProperty

class EventListenerFactory<T, R> {
    private var listener: ReturnEventListener<T, R>? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ReturnEventListener<T, R> {
        listener?.let { return it }

        synchronized(this) {
            if (listener == null)
                listener = ReturnEventListener(property.name)
        }

        return listener!!
    }
}
