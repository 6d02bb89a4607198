/*
 * Base class for flows that transform an upstream gg2; subclasses put their logic in
 * collectInternal. The collect override runs collectInternal directly in the collector's coroutine
 * when the contexts allow it. Otherwise it falls back to ChannelFlow, whose collectTo feeds
 * collectInternal a SendingCollector over the channel scope.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ChannelFlowTransform<T>(
    @JvmField val upstream: gg2<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: uf0,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun collectInternal(collector: ig2<T>)

    override suspend fun collect(collector: ig2<T>) {
        // with capacity -3, collect in place when the merged context allows it
        if (capacity == -3) {
            val collectContext = coroutineContext
            // The fold result chooses between plain context addition and CoroutineContexts.merge;
            // either way, newContext is then compared with the caller's context.
            val newContext = if (!context.fold(false, FoldOperation(16))) {
                collectContext + context
            } else {
                CoroutineContexts.merge(collectContext, context, false)
            }
            // When the merged context equals the caller's context, no switch is needed and
            // collection runs in place.
            if (newContext == collectContext) {
                return collectInternal(collector)
            } else if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val safeCollector = if (collector is SendingCollector || collector is SafeCollector) {
                    collector
                } else {
                    ContextBoundCollector(collector, coroutineContext)
                }
                return withContextUndispatched(newContext, safeCollector, ThreadContexts.count(newContext),
                    block = { value -> collectInternal(value) })
            }
        }
        // fall back to ChannelFlow.collect
        super.collect(collector)
    }

    // ChannelFlow implementation
    override suspend fun collectTo(scope: hy5<T>) =
        collectInternal(SendingCollector(scope))

    /**
     * Prints the upstream, an arrow, then ChannelFlow's own description, so chained transforms
     * read left to right.
     */
    override fun toString(): String = "$upstream -> ${super.toString()}"
}
