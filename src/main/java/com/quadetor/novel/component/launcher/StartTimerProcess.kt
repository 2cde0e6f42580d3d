/*
 * Counts down whole seconds in a coroutine, reporting each remaining value, then finishes.
 */
package com.quadetor.novel.component.launcher

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun startTimerProcess(
    duration: Long,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit
) {
    var second = duration
    // For example, duration 3 ticks 3, 2 and 1, a second apart, then calls onFinish. A duration of
    // zero or less calls onFinish at once. Cancellation during delay throws, so onFinish is
    // skipped.
    while (coroutineContext.isActive && second > 0) {
        onTick.invoke(second)
        delay(1000L)
        second--
    }
    onFinish.invoke()
}
