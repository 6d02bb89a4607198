/*
 * Builds a flow from a producer block and checks at the end that the producer channel was closed.
 * `collectTo` first runs the block through the parent. If the channel still accepts sends
 * afterwards, `check` throws IllegalStateException with the awaitClose hint. `create` copies the
 * builder with a new context, capacity and overflow policy, keeping the same block.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowTransform<T> (block, context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): CallbackFlowBuilder<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        check((scope as ProducerScopeImpl<*>).channel.isClosedForSend()) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details."
        }
    }
}
