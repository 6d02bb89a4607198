/*
 * Suspends a caller until a Choreographer frame runs a ResumingFrameCallback built from the
 * continuation and onFrame. Callers using the dispatcher's own choreographer join its shared
 * pending list, others post directly, and cancellation removes the callback from whichever queue
 * received it.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidUiFrameClock(
    val choreographer: Choreographer,
    val frameState: UiFrameDispatcher
) : FrameClock {
    override suspend fun <R> withFrameNanos(
        onFrame: (frameTimeNanos: Long) -> R,
    ): R = suspendCancellableCoroutine { co ->
        val callback = ResumingFrameCallback(co, this@AndroidUiFrameClock, onFrame)
        if (frameState.choreographer == choreographer) {
            // Adding the callback and testing frameScheduled under one lock means concurrent
            // callers post the dispatcher's frameCallback only once while the flag stays set.
            synchronized(frameState.lock) {
                frameState.pendingFrameCallbacks.add(callback)
                if (!frameState.frameScheduled) {
                    frameState.frameScheduled = true
                    frameState.choreographer.postFrameCallback(frameState.frameCallback)
                }
            }
            co.invokeOnCancellation { frameState.removeFrameCallback(callback) }
        } else {
            // A different choreographer: post the callback on it directly.
            choreographer.postFrameCallback(callback)
            co.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }
    }

    /**
     * Folds this clock as the only element, so operation runs exactly once.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }
}
