/*
 * Base for flow operators over the upstream f, with subclass logic in d. With OPTIONAL_CHANNEL
 * capacity, collect runs d straight in the collector's coroutine, or undispatched in the merged
 * context when the dispatcher is unchanged. Every other case falls to the inherited channel-based
 * collect. b is the channel path, sending d's emissions into the producer scope.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val f: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun d(scope: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast paths when no channel is needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // Merging the operator's context changed nothing, so d emits directly to the collector
            // with no extra coroutine.
            if (newContext == collectContext)
                return d(collector)
            // Only non-dispatcher elements differ, e.g. a CoroutineName, so the context is swapped
            // without a thread hop.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(newContext, collector)
        }
        // Slow path when a channel is required or the dispatcher changes
        return super.collect(collector)
    }

    // Slow path when output channel is required
    final override suspend fun b(scope: ProducerScope<T>) {
        d(SendingCollector(scope))
    }

    private suspend fun collectWithContextUndispatched(
        newContext: CoroutineContext,
        collector: FlowCollector<T>
    ) {
        val collectWithContextUndispatchedFun: suspend (FlowCollector<T>) -> Unit = { d(it) }
        val collectContext = coroutineContext
        // The collector is wrapped so its emissions run back in collectContext while d itself runs
        // in newContext.
        withContextUndispatched(
            newContext, collector.withUndispatchedContextCollector(collectContext), block = collectWithContextUndispatchedFun
        )
    }

    override fun toString(): String = "$f -> ${super.toString()}"
}
