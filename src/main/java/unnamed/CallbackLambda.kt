/*
 * Packs several small callbacks into one function object, chosen by kind when invoke runs. target
 * and argument hold the values each callback captured, and p1 is the value passed at call time,
 * which some branches ignore. Depending on kind, a callback repositions and refreshes a popup,
 * unregisters a frame awaiter, places a node at an offset, completes a future from a deferred
 * result, or attaches new content to a wrapped composition.
 */
package unnamed

import android.os.Looper
import android.view.View

import java.util.concurrent.CancellationException

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * kind selects the branch in invoke, and target and argument must have the types that branch casts
 * them to, or invoke throws ClassCastException.
 */
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : ComposeLambdaBase(1), Function1<
        Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Only kind 0 returns something other than Unit: a DisposeAction(0).
        0 -> (target as PopupHost).run {
            setPositionProvider(this@CallbackLambda.argument as PopupPositioner)
            refresh()
            DisposeAction(0)
        }

        1 -> {
            val clock = target as FrameClock
            val awaiter = this@CallbackLambda.argument as FrameAwaiter
            // The removal holds clock.lock, so it cannot interleave with any other block
            // synchronized on that lock.
            synchronized(clock.lock) {
                clock.awaiters.remove(awaiter)
            }
            Unit
        }

        2 -> {
            (target as ChoreographerClock).choreographer.removeFrameCallback(this@CallbackLambda.argument as FrameAwaiter)
            Unit
        }

        3 -> {
            TransitionHelper.placeWithOffset(
                p1 as TransitionHelper,
                (target as PlaceableNode),
                (this@CallbackLambda.argument as OffsetNode).offsetValue
            )
            Unit
        }

        4 -> {
            // p1 is the completion cause: null means normal completion, a CancellationException
            // means cancellation, and anything else is a failure forwarded to setException.
            val e = p1 as Throwable?
            val completer = target as FutureCompleter
            if (e != null) {
                if (e is CancellationException) {
                    // attemptedSetting is set even if the cancel fails, but tag and both futures
                    // are cleared only when delegate.cancel(true) returns true.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.setException(e)
                }
            } else {
                completer.set((this@CallbackLambda.argument as DeferredResult).getCompleted())
            }
            Unit
        }

        5 -> {
            TransitionHelper.placeWithOffset(
                p1 as TransitionHelper,
                (target as PlaceableNode),
                (this@CallbackLambda.argument as ScrollNode).offsetValue
            )
            Unit
        }

        6 -> {
            val owners = p1 as ViewTreeOwners
            val content = this@CallbackLambda.argument as Function2<*, *, *>
            val wrapped = target as WrappedContent
            // A disposed wrapper ignores the call and keeps its old content.
            if (!wrapped.disposed) {
                val holder: LifecycleHolder = owners.lifecycleOwner
                val view: View = owners.view
                val lifecycle: LifecycleRef = holder.lifecycle
                wrapped.content = content
                // On the first call no lifecycle is attached yet, so the observer is registered
                // directly when already on the view's looper and otherwise posted to the view.
                if (wrapped.lifecycle == null) {
                    if (Looper.myLooper() != view.handler.looper) {
                        view.post(DeferredTask(27, wrapped, lifecycle))
                    } else {
                        wrapped.lifecycle = lifecycle
                        lifecycle.addObserver(wrapped)
                    }
                } else if (lifecycle.currentState().compareTo(LifecycleStatus.CREATED) >= 0) {
                    val original: ContentComposition = wrapped.original
                    val block = ContentBlock(wrapped, owners, content)
                    original.setContent(ContentLambda(-1723985096, true, block))
                }
            }
            Unit
        }

        else -> {
            val scope = p1 as TransitionHelper
            val node = target as PlaceableNode
            val zIndex = (this@CallbackLambda.argument as ZIndexNode).zIndex
            TransitionHelper.placeOrigin(
                scope
                , node
            )
            // The node is placed at the offset OffsetMath.subtract gives for 0 and the node's
            // size, using the ZIndexNode's zIndex.
            node.placeAt(OffsetMath.subtract(0L, node.size)
            ,
            zIndex
            ,
            null)
            Unit
        }
    }
}
