/*
 * Base for flows whose subclasses send values into a ProducerScope through collectTo, carrying a
 * coroutine context, a buffer capacity and an overflow policy. collect runs inside
 * CoroutineLauncher.coroutineScope, and produceIn starts a producer coroutine over a channel built
 * from these settings. fuse merges further settings into these and calls the subclass's create
 * only when the result differs; otherwise it returns this instance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class ChannelFlow<T>(
    public val context: CoroutineContext,
    public val capacity: Int,
    public val onBufferOverflow: BufferOverflow
) : FusibleFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        CoroutineLauncher.coroutineScope(InputEvent2(collector, this, null, 9))
    }

    public open fun describe(): String? = null

    public abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>

    public open fun getConsumer(): Flow<T>? = null

    public abstract suspend fun collectTo(scope: ProducerScope<T>)

    public open fun produceIn(scope: CoroutineScope2): ReceiveChannel<T> =
        ProducerCoroutine<T>(
            newCoroutineContext(scope, context),
            // An unspecified capacity (-3) is produced with the default buffer (-2)
            ChannelFactory.newChannel(if (capacity == -3) -2 else capacity, 4, onBufferOverflow)
        ).also { coroutine ->
            coroutine.start(DispatchMode.ATOMIC, coroutine, Action2(this@ChannelFlow, null, 10))
        }

    final override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // In context addition the right operand's elements win on equal keys, so this flow's own
        // context overrides the requested one.
        val newContext = context + this.context
        var newCapacity = capacity
        var newOnBufferOverflow = onBufferOverflow
        val currentOverflow = this.onBufferOverflow
        val currentCapacity = this.capacity
        when (onBufferOverflow) {
            BufferOverflow.SUSPEND -> {
                // -3 and -2 defer to the other capacity; other values add up, saturating at Int.MAX_VALUE
                if (currentCapacity != -3) {
                    if (capacity == -3) {
                        newCapacity = currentCapacity
                    } else if (currentCapacity != -2) {
                        if (capacity == -2) {
                            newCapacity = currentCapacity
                        } else {
                            // Both capacities are explicit here, so the buffers add up: 2 + 3
                            // gives 5, while Int.MAX_VALUE - 1 + 5 wraps negative and is clamped
                            // to Int.MAX_VALUE.
                            newCapacity += currentCapacity
                            if (newCapacity < 0) newCapacity = Int.MAX_VALUE
                        }
                    }
                }
                // A SUSPEND request never overrides the existing policy; any other policy replaces
                // it.
                newOnBufferOverflow = currentOverflow
            }
            else -> newOnBufferOverflow = onBufferOverflow
        }
        // Returning this when nothing changed makes repeated identical fusion free and skips
        // allocating through create.
        return if (newContext == this.context && newCapacity == currentCapacity && newOnBufferOverflow == currentOverflow) {
            this
        } else {
            create(newContext, newCapacity, newOnBufferOverflow)
        }
    }

    override fun toString(): String {
        val properties = ArrayList<String>(4).apply {
            describe()?.let { add(it) }
            if (context != EmptyCoroutineContext) add("context=$context")
            if (capacity != -3) add("capacity=$capacity")
            if (onBufferOverflow != BufferOverflow.SUSPEND) add("onBufferOverflow=$onBufferOverflow")
        }
        // Example: capacity 64 with defaults otherwise gives SimpleName[capacity=64]; all defaults
        // and no description give SimpleName[].
        return this::class.java.simpleName + properties.joinToString(prefix = "[", postfix = "]")
    }
}
