/*
 * Acts as a per-handler scope around a SuspendingPointerInputNode. Every density and unit
 * conversion is forwarded to the node, except toDp(px) and toPx(dp), which divide or multiply by
 * its density directly. awaitPointerPass records the requested pass and a new waiter built from
 * the intercepted completion. withTimeout keeps a watcher coroutine running in the node's scope
 * for the duration of a block. When this object itself is resumed, it removes itself from the
 * node's handlers under the node's lock and then resumes the parent continuation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DensityDelegate(
    val measureScope: SuspendingPointerInputNode,
    val parentContinuation: ll0
) : LayoutAwareNode,
    ResumableCallback<Unit> {

    /**
     * Empty context, so this callback brings no dispatcher or job of its own.
     */
    private val context: CoroutineContext = EmptyCoroutineContext

    /**
     * Overwritten by each awaitPointerPass call; starts as Main.
     */
    var pass: InputSource = InputSource.Main

    /**
     * Holds the waiter from the latest awaitPointerPass. withTimeout fails it at once when the
     * timeout is not positive.
     */
    var continuation: ll0? = null

    fun awaitPointerPass(
        pass: InputSource,
        completion: ContinuationBase
    ): Any? {
        // The waiter is built from the intercepted completion, so it resumes through the caller's
        // dispatcher.
        val waiter = ll0(1, ContinuationIntrinsics.intercepted(completion))
        waiter.u()
        // These writes overwrite any earlier pending pass and waiter.
        this.pass = pass
        this.continuation = waiter
        return waiter.s()
    }

    // Half of the amount by which the minimum touch target exceeds the node's size, per axis.
    val centerOffset: Long
        get() {
            val minimumSize: Long = measureScope.toSize(
                scrollHost.getMeasureScope(measureScope).viewConfiguration.getSize()
            )
            val nodeSize: Long = measureScope.boundsSize

            // Both Longs pack two 32-bit halves: minimumSize holds float bits, while nodeSize
            // holds ints. Example: minimum width 48f and node width 40 give (48 - 40) / 2 = 4. A
            // node wider than the minimum clamps to 0.
            val dx: Float = maxOf(
                0.0F,
                java.lang.Float.intBitsToFloat((minimumSize shr 32).toInt()) - (nodeSize shr 32).toInt()
            ) / 2.0F
            val dy: Float = maxOf(
                0.0F,
                java.lang.Float.intBitsToFloat((minimumSize and 0xffffffffL).toInt()) - (nodeSize and 0xffffffffL).toInt()
            ) / 2.0F

            // Puts dx in the high 32 bits and dy in the low 32 bits as raw float bits, the same
            // layout that is read from minimumSize.
            return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
        }

    val viewConfiguration: ViewConfig
        get() = scrollHost.getMeasureScope(measureScope).viewConfiguration

    override val fontScale: Float
        get() = measureScope.fontScale

    override val density: Float
        get() = measureScope.density

    override fun roundToPx(sp: Float): Int {
        return measureScope.roundToPx(sp)
    }

    override fun toPx(textUnit: Long): Float {
        return measureScope.toPx(textUnit)
    }

    /**
     * Computed here from density rather than forwarded to the node.
     */
    override fun toDp(px: Float): Float {
        return px / measureScope.density
    }

    override fun toSp(px: Float): Long {
        return measureScope.toSp(px)
    }

    /**
     * Computed here from density rather than forwarded to the node.
     */
    override fun toPx(dp: Float): Float {
        return measureScope.density * dp
    }

    override fun toDpSize(size: Long): Long {
        return measureScope.toDpSize(size)
    }

    override fun toDp(textUnit: Long): Float {
        return measureScope.toDp(textUnit)
    }

    override fun toSize(dpSize: Long): Long {
        return measureScope.toSize(dpSize)
    }

    override fun dpToSp(dp: Float): Long {
        return measureScope.dpToSp(dp)
    }

    suspend fun withTimeout(timeMillis: Long, block: suspend LayoutAwareNode.() -> Any?): Any? {
        // A timeout of zero or less fails the pending waiter at once with PointerTimeoutException,
        // yet the watcher is still launched and the block still runs.
        if (timeMillis <= 0L) {
            continuation?.resumeWith(ResultFailure(PointerTimeoutException(timeMillis)))
        }
        val job = CoroutineBuilders.launch(
            measureScope.coroutineScope,
            null,
            TimeoutWatcher(timeMillis, this, null),
            3
        )
        try {
            return block(this)
        } finally {
            // Runs whether block returns or throws, so the watcher job never outlives the block.
            job.cancel(TimeoutCancellation.INSTANCE)
        }
    }

    suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend LayoutAwareNode.() -> Any?): Any? {
        return try {
            // Only PointerTimeoutException becomes null; any other exception from block
            // propagates.
            withTimeout(timeMillis, block)
        } catch (e: PointerTimeoutException) {
            null
        }
    }

    override fun getContext(): CoroutineContext {
        return context
    }

    override fun resumeWith(result: Any?) {
        // handlers is guarded by handlersLock, so removal takes the lock. The parent is resumed
        // only after the lock is released.
        synchronized(measureScope.handlersLock) {
            measureScope.handlers.remove(this)
        }
        parentContinuation.resumeWith(result)
    }
}
