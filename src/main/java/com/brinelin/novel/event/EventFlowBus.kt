/*
 * Keeps one shared flow per string key, created on first use and reused by every caller with that
 * key. The type argument is unchecked, so callers must agree on T for each key.
 */
package com.brinelin.novel.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Keyed event channels: post from a scope, receive while the registering owner is alive.
 */
object EventFlowBus {

    private val busMap = ConcurrentHashMap<String, EventBus<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): EventBus<T> = busMap.getOrPut(key) { EventBus<T>() } as EventBus<T>

    class EventBus<T> {

        // With no replay or buffer, events posted while nothing is registered are lost.
        private val events = MutableSharedFlow<T>()

        fun post(scope: CoroutineScope, event: T) {
            scope.launch { events.emit(event) }
        }

        fun register(owner: LifecycleOwner, action: (T) -> Unit) {
            // Collection ends when the owner's lifecycle scope is cancelled.
            owner.lifecycleScope.launch { events.collect { action(it) } }
        }
    }
}
