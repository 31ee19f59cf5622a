/*
 * Minimal in-memory event bus. observe registers a callback under a key and removes it when the
 * owner is destroyed. post schedules delivery to every callback under that key.
 */
package com.alvaza.app.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Events by key, delivered on the main thread to observers until their owner is destroyed. */
object Bus {
    private val observers = mutableMapOf<String, MutableList<(Any?) -> Unit>>()

    fun post(key: String, value: Any?) {
        // The list is copied first so callbacks can unregister during delivery. Posts to a key
        // with no observers are dropped, not kept.
        Handler(Looper.getMainLooper()).post { observers[key]?.toList()?.forEach { it(value) } }
    }

    fun observe(owner: LifecycleOwner, key: String, observer: (Any?) -> Unit) {
        observers.getOrPut(key) { mutableListOf() }.add(observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers[key]?.remove(observer)
        })
    }
}
