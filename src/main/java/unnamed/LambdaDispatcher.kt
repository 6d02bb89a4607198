/*
 * One function object serves many unrelated callbacks: kind picks the branch in invoke, and first,
 * second and third hold that branch's captured values, cast back to the types it expects. The
 * argument o carries the per-call input, such as a scroll delta, a list of loaded items, an
 * animation frame or an error. Branches that end in a side effect return Unit; the others return
 * what their helper produces, the registry disposer, or the rewritten span.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.belneza.kompas.official.events.eventticket.EventTicketViewModel
import com.belneza.kompas.official.events.index.EventViewModel
import com.belneza.kompas.official.events.myticket.MyTicketViewModel
import kotlin.math.abs

class LambdaDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    // kind=1: batal animasi scroll kalau scroll tidak terpakai (settings tidak disimpan)
    constructor(first: ScrollAnimationNode, settings: ScrollSettings, second: CancelHandle, third: ScrollSession) :
        this(first, second, third, 1)

    // urutan argumen: second sebelum first
    constructor(kind: Int, second: Any?, first: Any?, third: Any?, flag: Boolean) : this(first, second, third, kind)

    // kind=3: scroll mengikuti animasi (context tidak disimpan)
    constructor(first: WorkDispatcher, second: ScrollReceiver, third: WorkDispatcher, context: ScrollContext) :
        this(first, second, third, 3)

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val label       = first as String
            val scope       = second as LaunchScope
            val imageLoader = third as ImageLoadWorker
            val builder     = o as ActionReceiver
            builder.setAction(ActionKeys.primary, LabeledAction(label, BitmapLoader(9, scope, imageLoader)))
            Unit
        }
        1 -> {
            val node      = first as ScrollAnimationNode
            val handle    = second as CancelHandle
            val session   = third as ScrollSession
            val requested = o as Float
            // direction flips the request unless reverseDirection is set: with reverseDirection
            // false and requested 10, raw is -10. consumed is multiplied by direction again to
            // bring it back to the caller's sign.
            val direction = if (node.reverseDirection) 1.0f else -1.0f
            val raw       = direction * requested
            val ctrl      = node.scrollController
            val required  = ctrl.reverseIfNeeded(ctrl.toOffset(raw))
            val sessionCtrl = session.controller
            val consumed  = ctrl.toDelta(
                ctrl.reverseIfNeeded(sessionCtrl.dispatchScroll(sessionCtrl.nestedScope, required, 1))
            ) * direction
            // Cancels when the nested dispatch consumed less than was requested in magnitude, for
            // example 4 against 10.
            if (abs(consumed) < abs(requested)) handle.cancel(
                Cancellations.create(
                    "Scroll animation cancelled because scroll was not consumed ($consumed < $requested)",
                    null
                )
            )
            Unit
        }
        2 -> {
            val feedViewModel = third as FeedViewModel
            val postList = ArrayList<Any?>().apply {
                add(AuthorName(first as String, second as String))
                addAll(o as List<*>)
            }
            // Publishes the author header followed by the loaded posts, then clears the loading
            // flag and advances page.
            feedViewModel.resultState.publish(postList)
            feedViewModel.loadingState.publish(false)
            feedViewModel.page++
            Unit
        }
        3 -> {
            val dispatcherS     = first as WorkDispatcher
            val receiver        = second as ScrollReceiver
            val velocityRef     = third as WorkDispatcher
            val screenW         = o as AnimationRun
            // delta is the movement since the last frame: with the animation at 120 and
            // dispatcherS holding 100, delta is 20.
            val delta           = (screenW.valueState.value as Number).toFloat() - dispatcherS.value
            val velocityApplied = receiver.scrollBy(delta)
            // Stores the current value and velocity after scrolling, so the next frame measures
            // from here.
            dispatcherS.value = (screenW.valueState.value as Number).toFloat()
            velocityRef.value = (screenW.converter.fromVector.invoke(screenW.velocityVector) as Number).toFloat()
            // Stops the animation when scrollBy applied more than 0.5 away from delta, for example
            // 19.2 applied against 20 requested.
            if (abs(delta - velocityApplied) > 0.5f) screenW.cancel()
            Unit
        }
        4 -> {
            val measureContext: MeasureContext = first as LookaheadContext
            val placement    = second as DragAnchorNode
            val item         = third as LayoutItem
            val scope        = o as PlacementReceiver
            val lookingAhead = measureContext.isLookingAhead()
            val state        = placement.dragState
            // While looking ahead, the target anchor's position is used; otherwise the live offset
            // comes from requireOffset.
            val shift        = if (lookingAhead) state.anchors().positionOf(placement.dragState.targetState.value)
                               else state.requireOffset()
            val orientation  = placement.orientation
            // Only the axis that matches orientation receives shift; the other axis stays 0.
            val offset       = if (orientation == ColorMode.Horizontal) shift else 0f
            val offsetY      = if (orientation == ColorMode.Vertical)   shift else 0f
            // offsetPlacement is set only around the place call.
            scope.offsetPlacement = true
            PlacementReceiver.place(scope, item, TimeConverter.round(offset), TimeConverter.round(offsetY))
            scope.offsetPlacement = false
            Unit
        }
        5 -> EventTicketViewModel.onLoadSuccess(
            second as ArrayList<Any?>,
            first as String,
            third as EventTicketViewModel,
            o as List<*>
        )
        6 -> EventViewModel.applyRegularEvents(
            first as List<Any?>,
            second as List<Any?>,
            third as EventViewModel,
            o as List<*>
        )
        7 -> {
            val dispatcher  = first as FragmentRouter
            val frag        = second as Fragment
            val entry       = third as NavEntry
            val lo          = o as LifecycleHost?
            val dispatchers = dispatcher.pendingEntries
            // fragment yang masih tertunda tidak diberi observer
            val exempted = dispatchers.any {
                (it as Pair<*, *>).first == frag.tag
            }
            if (lo != null && !exempted) {
                val lifecycle = frag.viewLifecycleOwner.lifecycle
                // The listener from observerFactory is added only once the view lifecycle has
                // reached at least CREATED.
                if (lifecycle.currentState() >= LifecycleState.CREATED) {
                    lifecycle.addListener(dispatcher.observerFactory.invoke(entry) as AppLifecycleCallbacks)
                }
            }
            Unit
        }
        8 -> {
            val scope      = second as LaunchScope
            val host       = first as AnimationHost
            val onFinished = third as Function0<*>
            val target     = o as Float
            // Launches a float animation toward target in scope; the completion callback receives
            // host and onFinished.
            CoroutineLauncher.launch(scope, null, FloatAnimationLambda(host, target, null), 3)
                .onCompletion(CompletionCallback(host, onFinished, 1))
            Unit
        }
        9 -> MyTicketViewModel.onUpdateSuccess(
            first as String,
            second as IntHolder,
            third as MyTicketViewModel,
            o as List<*>
        )
        10 -> {
            val m       = first as StateHolderRegistry
            val key     = second
            val saver   = third as EntryRegistry
            val entries = m.entries
            var disposer: RegistryDisposer? = null
            // A new key drops any saved state for it, registers saver and returns a disposer. A
            // repeated key goes to failWith, and the branch returns null.
            if (!entries.containsKey(key)) {
                m.savedStates.remove(key)
                entries.set(key, saver)
                disposer = RegistryDisposer(m, key, saver)
            } else {
                CheckHelper.failWith(key, "Key ", " was used multiple times ")
            }
            disposer
        }
        11 -> {
            val handler     = first as FailureHandler
            val holder      = second as ChannelHolder
            val undelivered = third as UndeliveredHandler
            val error       = o as Throwable?
            handler.invoke(error)
            val queue = holder.channel as BufferedQueue
            // Closes the queue with the error, then drains it: polling stops at null or at the
            // closed marker, and each remaining element is passed to undelivered with the same
            // error.
            queue.close(false, error)
            // kirim sisa elemen yang belum terkirim ke handler
            while (true) {
                var element = queue.poll()
                if (element is ClosedMarker) element = null
                if (element == null) break
                undelivered.invoke(element, error)
            }
            Unit
        }
        else -> {
            val flag        = first as MatchFlag
            val previous    = second as AnnotatedSpan
            val replacement = third as TextStyleSpec?
            val value       = o as AnnotatedSpan
            // ganti gaya span bila rentangnya sama dengan span sebelumnya
            val newValue = if (flag.value) {
                val item  = value.item
                val end   = value.end
                val start = value.start
                if (item is TextStyleSpec && start == previous.start && end == previous.end) {
                    AnnotatedSpan(start, end, replacement ?: TextStyleSpec())
                } else value
            } else value
            // The flag is updated after the check, so it governs the next call rather than this
            // one.
            flag.value = previous == value
            newValue
        }
    }
}
