/*
 * Runs thirty suspend bodies from one class. The constructor's caseIndex picks the body, create
 * makes a fresh instance for each call, invoke casts its two arguments and starts that instance,
 * and invokeSuspend steps through the body. Each body is a small state machine keyed by
 * resumePoint: zero means first entry, a higher value names the suspension point to continue
 * after, and any other value raises an illegal-state error. The state field holds the receiver or
 * any value that must outlive a suspension, while captured holds the value fixed at construction.
 * The bodies cover popup tracking, image loading, audio detail loading and player polling, flow
 * and channel forwarding, scroll handling and a file-backed store's update path.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle

import com.belneza.kompas.official.audio.detail.AudioDetailFragment
import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import okhttp3.HttpUrl

import retrofit2.HttpException
import retrofit2.Response

/**
 * Body shared by several suspend lambdas; [caseIndex] selects which one runs,
 * [state] holds the value carried across suspension points and [captured] the captured value.
 */
class SwitchingSuspendLambda(
    @JvmField var state: Any?,
    @JvmField val captured: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label of the next resume point, zero until the body first suspends. Each body writes it just
     * before calling a suspending function, so the next invokeSuspend enters at the step after
     * that call. Case 17 uses labels up to 3 and case 26 up to 2. The other bodies that suspend
     * use only 0 and 1.
     */
    @JvmField var resumePoint: Int = 0

    /**
     * Leaves state null. Cases whose body reads its receiver from state, such as 2 and 3, get it
     * from create, which writes the value passed to invoke into state right after construction.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, captured, completion, caseIndex)

    /**
     * Builds a fresh instance with resumePoint at zero, so this instance works as a reusable
     * factory and each call gets its own state machine. Some cases copy both state and captured
     * from this instance and ignore value (for example 0, 6 and 17). Others keep only captured and
     * put value, the first argument of invoke, into state (for example 2, 3 and 19). If the stored
     * types do not match the case index, these casts fail with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val caseIndex = this.caseIndex
        val captured = this.captured
        // Generic types are erased at runtime, so this cast only narrows the static type for the
        // constructors below and cannot fail.
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            // Cases 0 and 1 have the same shape and differ only in the captured interaction type
            // that the body emits.
            0 -> return SwitchingSuspendLambda(state as InteractionEmitter, captured as InteractionStart, continuation, 0)
            1 -> return SwitchingSuspendLambda(state as InteractionEmitter, captured as InteractionEnd, continuation, 1)
            2 -> {
                // The receiver comes from the call rather than from this instance. value, which
                // invokeSuspend reads as a TaskScope, goes into state after construction because
                // this constructor leaves state null.
                val lambda = SwitchingSuspendLambda(captured as PopupWindowLayout, continuation, 2)
                lambda.state = value
                return lambda
            }
            3 -> {
                val lambda = SwitchingSuspendLambda(captured as RemoteImagePainter, continuation, 3)
                lambda.state = value
                return lambda
            }
            4 -> {
                val lambda = SwitchingSuspendLambda(captured as AudioDetailFragment, continuation, 4)
                lambda.state = value
                return lambda
            }
            5 -> {
                val lambda = SwitchingSuspendLambda(captured as AudioPlayerManager, continuation, 5)
                lambda.state = value
                return lambda
            }
            // The view model stays in state and the audio id in captured. The value passed to
            // invoke is not used by this case.
            6 -> return SwitchingSuspendLambda(state as AudioDetailViewModel, captured as String, continuation, 6)
            // State starts null here. The body later uses state to hold the list it builds across
            // the fetch.
            7 -> return SwitchingSuspendLambda(captured as AudioDetailViewModel, continuation, 7)
            8 -> return SwitchingSuspendLambda(state as InputGate, captured as ScrollLock, continuation, 8)
            9 -> return SwitchingSuspendLambda(state as SendTarget, captured as SendItem, continuation, 9)
            10 -> {
                val lambda = SwitchingSuspendLambda(captured as ChannelFlowSource, continuation, 10)
                lambda.state = value
                return lambda
            }
            11 -> {
                val lambda = SwitchingSuspendLambda(captured as ChannelFlowOperator, continuation, 11)
                lambda.state = value
                return lambda
            }
            12 -> return SwitchingSuspendLambda(state as DismissController, captured as Runnable, continuation, 12)
            // Cases 13, 14, 18 and the default all keep a two-argument function in state. Each
            // calls it with a value taken from captured.
            13 -> return SwitchingSuspendLambda(state as Function2<*, *, *>, captured as BlockReceiver, continuation, 13)
            14 -> return SwitchingSuspendLambda(state as Function2<*, *, *>, captured as ValueBox, continuation, 14)
            15 -> return SwitchingSuspendLambda(state as RemoteJsonLoader, captured as JsonRequest, continuation, 15)
            16 -> {
                val lambda = SwitchingSuspendLambda(captured as List<*>, continuation, 16)
                lambda.state = value
                return lambda
            }
            // For a store update the store goes into state and the message into captured. Case 19
            // instead takes the message from invoke and captures the store.
            17 -> return SwitchingSuspendLambda(state as FileBackedStore, captured as UpdateMessage, continuation, 17)
            18 -> return SwitchingSuspendLambda(state as Function2<*, *, *>, captured as StoreData, continuation, 18)
            19 -> {
                val lambda = SwitchingSuspendLambda(captured as FileBackedStore, continuation, 19)
                lambda.state = value
                return lambda
            }
            20 -> {
                val lambda = SwitchingSuspendLambda(captured as AutoRefreshViewModel, continuation, 20)
                lambda.state = value
                return lambda
            }
            21 -> return SwitchingSuspendLambda(state as AudioPlayerManager, captured as PlaybackListener, continuation, 21)
            22 -> return SwitchingSuspendLambda(state as PointerScope, captured as GestureHandler, continuation, 22)
            23 -> return SwitchingSuspendLambda(state as LifecycleHost, captured as Function2<*, *, *>, continuation, 23)
            24 -> return SwitchingSuspendLambda(state as UriActionHost, captured as Uri, continuation, 24)
            25 -> return SwitchingSuspendLambda(state as EventStream, captured as EventConsumer, continuation, 25)
            26 -> {
                val lambda = SwitchingSuspendLambda(captured as ScrollIndicator, continuation, 26)
                lambda.state = value
                return lambda
            }
            27 -> return SwitchingSuspendLambda(state as ScrollHost, captured as Function2<*, *, *>, continuation, 27)
            28 -> {
                val lambda = SwitchingSuspendLambda(captured as AwaitTarget, continuation, 28)
                lambda.state = value
                return lambda
            }
            else -> return SwitchingSuspendLambda(state as Function2<*, *, *>, captured as BlockParameter, continuation, 29)
        }
    }

    /**
     * Entry point when the lambda is called as a two-argument function: p1 is the receiver and p2
     * the caller's continuation. Each branch casts p1 to the type its body reads from state,
     * builds a fresh copy through create and runs it until it first suspends or returns. Cases 4
     * and 25 return COROUTINE_SUSPENDED whatever the body returned. For every other case the
     * body's own result passes through, and that result may itself be the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            // Case 3 takes an image request as its receiver and returns a painter state, or the
            // suspension marker if the load suspends.
            3 -> return (create(p1 as ImageLoadRequest, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Unit)
            4, 25 -> {
                (create(p1 as TaskScope, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }
            10 -> return (create(p1 as ProducerHandle, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Unit)
            11 -> return (create(p1 as CollectorHandle, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Unit)
            16 -> return (create(p1 as MigrationContext, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Unit)
            19 -> return (create(p1 as UpdateMessage, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Unit)
            else -> return (create(p1 as TaskScope, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Moves the selected body forward from the current resumePoint. result is the value delivered
     * by the last suspension point, or a failure that throwOnFailure rethrows. On first entry from
     * invoke it is Unit. Returning COROUTINE_SUSPENDED means a callee now holds this continuation
     * and will resume it later. Any other return value is the body's final result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val captured = this.captured
        when (caseIndex) {
            // Emits the captured start interaction once. A resume at label 1 only checks result
            // for a failure and then returns Unit.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        // A label that this body never sets can only come from a resume with no
                        // matching suspension, so the body stops with an illegal-state error.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = state as InteractionEmitter
                    val interaction = captured as InteractionStart
                    // The label is set before emit. If emit suspends, the resume then enters the
                    // label 1 branch instead of emitting the interaction a second time.
                    resumePoint = 1
                    if (emitter.emit(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same steps as case 0, emitting the captured end interaction instead.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = state as InteractionEmitter
                    val interaction = captured as InteractionEnd
                    resumePoint = 1
                    if (emitter.emit(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Keeps a popup aligned with its anchor view. After each frame it reads the anchor's
            // screen position into the layout's two-slot buffer and repositions the popup only
            // when x or y changed. Example: the buffer holds (100, 200) and the anchor moves to
            // (100, 240). The y values differ, so updatePosition runs; if neither value had
            // changed, the loop would skip it.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                val scope: TaskScope
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the scope saved before the frame wait is read back. The position
                    // check for the frame just waited on runs here, because the resume enters
                    // after withFrame has returned.
                    scope = state as TaskScope
                    ResultChecks.throwOnFailure(result)
                    val layout = captured as PopupWindowLayout
                    val location = layout.locationBuffer
                    if (layout.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        // getLocationOnScreen overwrites the buffer in place, so the old x and y
                        // are copied out first for the comparison.
                        layout.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            layout.updatePosition()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = state as TaskScope
                }
                // Re-check the anchor position on every frame while the scope is active.
                while (true) {
                    // The loop ends with Unit once the scope is no longer active, for example
                    // after it has been cancelled.
                    if (!CoroutineUtils.isActive(scope)) {
                        return Unit
                    }
                    val onFrame = FrameCallbacks.noOp
                    // The scope is saved in state because locals do not survive a suspension.
                    state = scope
                    resumePoint = 1
                    // If the context carries a non-null animation policy, the body stops through
                    // PolicyErrors.unsupported instead of waiting for a frame.
                    if (context.get(ContextKeys.animationPolicy) != null) {
                        PolicyErrors.unsupported()
                        return null
                    }
                    // Waits for the next frame from the context's frame clock, so the position
                    // check runs at most once per frame. If the wait suspends, the resume enters
                    // at label 1 above.
                    if (FrameClocks.clockOf(context).withFrame(onFrame, this) === suspended) {
                        return suspended
                    }
                    val layout = captured as PopupWindowLayout
                    val location = layout.locationBuffer
                    // A detached layout skips reading the position but keeps looping until the
                    // scope ends.
                    if (!layout.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    layout.anchorView.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    layout.updatePosition()
                }
            }
            // Loads an image for a painter. It copies the request with the painter as the target,
            // fills in size, scale and precision where the request left them undefined, runs the
            // load and maps the outcome to a success state or an error state.
            3 -> {
                var painter = captured as RemoteImagePainter
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After a resume the painter is read back from state, where it was stored
                    // before the load suspended.
                    painter = state as RemoteImagePainter
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = state as ImageLoadRequest
                    val loader = painter.imageLoader.value as ImageLoaderApi
                    val builder = ImageLoadRequest.newBuilder(request)
                    // The three resolved values are reset to null each time the target or the size
                    // source is changed on the builder.
                    builder.target = PainterTarget(painter)
                    builder.resolvedLifecycle = null
                    builder.resolvedSizeResolver = null
                    builder.resolvedScale = null
                    val defined = request.defined
                    // Only a request that defines no size resolver gets one tied to the painter.
                    // An explicit resolver is kept.
                    if (defined.sizeResolver == null) {
                        builder.sizeResolver = MergedCallback(painter, 8)
                        builder.resolvedLifecycle = null
                        builder.resolvedSizeResolver = null
                        builder.resolvedScale = null
                    }
                    if (defined.scale == null) {
                        val contentScale = painter.contentScale
                        val originalSize = SizeDefaults.original
                        // Example: a fit or inside content scale gives ImageScale.FIT, and any
                        // other content scale gives ImageScale.FILL. This applies only when the
                        // request defined no scale.
                        builder.scale = if (contentScale == ContentScales.fit || contentScale == ContentScales.inside) ImageScale.FIT else ImageScale.FILL
                    }
                    // Any precision other than EXACT, including an undefined one, is replaced with
                    // INEXACT. Only an explicit EXACT is kept.
                    if (defined.precision != ImagePrecision.EXACT) {
                        builder.precision = ImagePrecision.INEXACT
                    }
                    val built = builder.build()
                    // The painter is stored before suspending so that the label 1 branch can
                    // recover it.
                    state = painter
                    resumePoint = 1
                    val imageLoader = loader as DefaultImageLoader
                    outcome = CoroutineUtils.scoped(SuspendBlock(built, imageLoader, null, 28), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val imageResult = outcome as ImageLoadResult
                // Success wraps the loaded drawable in a painter and pairs it with the raw result.
                if (imageResult is ImageLoadSuccess) {
                    val successPainter = painter.toPainter(imageResult.drawable)
                    return PainterSuccessState(successPainter, imageResult)
                }
                // A result that is neither success nor error goes to Branches.noMatch, and the
                // body returns null.
                if (imageResult !is ImageLoadError) {
                    Branches.noMatch()
                    return null
                }
                val drawable: Drawable? = imageResult.drawable
                var errorPainter: DrawPainter? = null
                // An error result without a drawable gives an error state with a null painter.
                if (drawable != null) {
                    errorPainter = painter.toPainter(drawable)
                }
                return PainterErrorState(errorPainter, imageResult)
            }
            // Collects the screen model's event stream with a collector bound to the fragment and
            // the scope from state. A resume at label 1 goes to Unreachable.fail after the failure
            // check, so normal completion of the collection is not handled as a result.
            4 -> {
                val fragment = captured as AudioDetailFragment
                val scope = state as TaskScope?
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.throwOnFailure(result)
                        Unreachable.fail()
                    }
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val events = (fragment.viewModelLazy.value as AudioDetailScreenModel).events
                val collector = AudioDetailCollector(fragment, scope)
                // state is cleared before suspending. This body never reads it again.
                state = null
                resumePoint = 1
                // The return value of collect is not checked, and the body returns the suspension
                // marker either way.
                events.upstream.collect(collector, this)
                return suspended
            }
            // Polls the player position into the UI state. Each round copies the current
            // PlayerUiState with the new position and then waits 500 ms. Labels 0 and 1 share one
            // path because either way the loop starts again at the top.
            5 -> {
                val scope = state as TaskScope
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label == 0 || label == 1) {
                    ResultChecks.throwOnFailure(result)
                    // Publish the player position every 500 ms while the scope is active.
                    do {
                        if (!CoroutineUtils.isActive(scope)) {
                            return Unit
                        }
                        val manager = captured as AudioPlayerManager
                        val uiState = manager.uiState
                        // compareAndSet fails if another writer replaced uiState between the read
                        // and the write. The copy is then rebuilt from the fresh value, so that
                        // writer's change is kept.
                        do {
                            val current = uiState.value
                            val player = manager.player
                            // With no player the position is written as 0.
                            val updated = (current as PlayerUiState).copy(
                                currentPosition = if (player != null) player.currentPosition else 0L
                            )
                        } while (!uiState.compareAndSet(current, updated))
                        state = scope
                        resumePoint = 1
                    } while (Delays.delay(500L, this) !== suspended)
                    return suspended
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Loads audio detail for the captured id while isLoading is true. An HTTP failure or
            // any other Exception is reported to FirebaseAnalytics as apiCallFailure and shown
            // through an AudioUiError. Cancellation is caught without a report. isLoading returns
            // to false after success and after each caught exception.
            6 -> {
                val viewModel = state as AudioDetailViewModel
                val uiState = viewModel.uiState
                val isLoading = viewModel.isLoading
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // isLoading is set to true only on first entry, not again on resume.
                    isLoading.updateState(null, true)
                }
                // First entry and resume both pass through this try, so a failure delivered on
                // resume reaches the same handlers as one thrown during the first call.
                try {
                    if (label != 0) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val audioId = captured as String
                        // The loading work runs in a scoped block built from the view model and
                        // the id. Its return value is not used here.
                        val block = SuspendBlock(viewModel, audioId, null, 6)
                        resumePoint = 1
                        if (CoroutineUtils.scoped(block, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: HttpException) {
                    val code = e.code()
                    val response: Response<*>? = e.response()
                    // Each step is null-safe. If the response is missing, url is null, and
                    // Kotlin's toString on a null reference gives the text "null" as errorUrl.
                    val url: HttpUrl? = response?.raw()?.request?.url
                    val errorUrl = url.toString()
                    val message = e.message
                    val bundle = Bundle()
                    // Error code and URL go into the bundle first, and the message is added next.
                    BundleUtils.putError(code, "errorCode", "errorUrl", errorUrl, bundle)
                    bundle.putString("errorMessage", message)
                    val analytics: FirebaseAnalytics = AnalyticsTracker.mFirebaseAnalytics
                    analytics.logEvent("apiCallFailure", bundle)
                    do {
                        val current = uiState.value
                        // When the exception has no message, Strings.withCode builds a fallback
                        // from the HTTP code and the two fixed fragments.
                        val errorMessage = e.message ?: Strings.withCode(e.code(), "HTTP Exception : ", " ")
                    } while (!uiState.compareAndSet(current, AudioUiError(errorMessage)))
                    e.printStackTrace()
                } catch (e: CancellationException) {
                    // Cancellation only ends the loading state.
                } catch (e: Exception) {
                    // A non-HTTP failure logs code 0 with a fixed label where the URL would go.
                    val message = e.message
                    val bundle = Bundle()
                    BundleUtils.putError(0, "errorCode", "errorUrl", "Audio Detail API", bundle)
                    bundle.putString("errorMessage", message)
                    val analytics: FirebaseAnalytics = AnalyticsTracker.mFirebaseAnalytics
                    analytics.logEvent("apiCallFailure", bundle)
                    do {
                        val current = uiState.value
                        val errorMessage = e.message ?: "Exception"
                    } while (!uiState.compareAndSet(current, AudioUiError(errorMessage)))
                    e.printStackTrace()
                }
                // Reached after success, and after each caught exception once its handler has
                // finished.
                isLoading.updateState(null, false)
                return Unit
            }
            // Fetches the next page for the view model's audio id and converts each DTO. It then
            // stores the has-next flag, advances page, clears isLoadingMore and merges the new
            // items into the current success list.
            7 -> {
                val viewModel = captured as AudioDetailViewModel
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                val items: ArrayList<Any?>
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The list created on first entry was kept in state across the fetch and is
                    // read back here.
                    items = state as ArrayList<Any?>
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    items = ArrayList()
                    val repository = viewModel.repository
                    val audioId = viewModel.audioId
                    val page = viewModel.page
                    state = items
                    resumePoint = 1
                    outcome = repository.fetchAudioList(audioId, page, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val response = outcome as AudioListResponse?
                if (response == null) {
                    // A null response ends the body with null, before page, hasMorePages or
                    // isLoadingMore are changed.
                    return null
                }
                val iterator = response.body().items().iterator()
                while (iterator.hasNext()) {
                    // Items are converted with toItem(false) and kept in response order.
                    items.add((iterator.next() as AudioItemDto).toItem(false))
                }
                val hasMorePages = viewModel.hasMorePages
                val hasNext: Boolean? = response.hasNext()
                hasMorePages.updateState(null, hasNext)
                // page advances only after a non-null response has been processed.
                viewModel.page++
                val isLoadingMore = viewModel.isLoadingMore
                isLoadingMore.updateState(null, false)
                val uiState = viewModel.uiState
                // New items go in front of the last entry of the current list.
                do {
                    val current = uiState.value
                    // The current state must be AudioUiSuccess; any other state fails this cast.
                    val currentItems = (current as AudioUiSuccess).items
                    val list = ArrayList<Any?>(currentItems)
                    // Example: current items [A, B, L] and new items [X, Y]. Inserting at index
                    // size - 1 = 2 gives [A, B, X, Y, L].
                    list.addAll(list.size - 1, items)
                } while (!uiState.compareAndSet(current, AudioUiSuccess(list)))
                return Unit
            }
            // Keeps a scroll lock in step with an input gate. While the gate is blocked, the lock
            // is acquired at PreventUserInput priority. Afterwards a held lock is released if the
            // gate is no longer blocked.
            8 -> {
                val gate = state as InputGate
                val lock = captured as ScrollLock
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (gate.isBlocked()) {
                        val priority = MutationPriority.PreventUserInput
                        resumePoint = 1
                        if (lock.acquire(priority, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Runs after the acquire and also when the gate was not blocked. The gate is read
                // again at this point, after any suspension during the acquire.
                if (lock.isHeld() && !gate.isBlocked()) {
                    lock.release()
                }
                return Unit
            }
            // Sends the captured item to the target through SendOps.send and finishes with Unit.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = state as SendTarget
                    val item = captured as SendItem
                    resumePoint = 1
                    if (SendOps.send(target, item, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Forwards the captured channel-flow source into the producer handle that invoke
            // passed in.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = state as ProducerHandle
                    val source = captured as ChannelFlowSource
                    resumePoint = 1
                    if (source.collectTo(producer, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the captured operator's flowCollect into the collector handle from invoke, then
            // returns Unit.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = state as CollectorHandle
                    val operator = captured as ChannelFlowOperator
                    resumePoint = 1
                    if (operator.flowCollect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Dismisses by animating offset to the negated current value, then sets shown to false
            // and runs the captured Runnable. Example: an offset at 120 animates toward -120. The
            // hiding and the callback run both on direct completion and after a resume at label 1.
            12 -> {
                val controller = state as DismissController
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val offset = controller.offset
                    resumePoint = 1
                    val animated = offset.animateTo(0.0F - offset.currentValue, this)
                    // animated is mapped to Unit unless it is the suspension marker, so the body
                    // returns early only when the animation suspends.
                    if ((if (animated !== suspended) Unit else animated) === suspended) {
                        return suspended
                    }
                }
                (controller.visibility.shown as ValueState).value = false
                (captured as Runnable).run()
                return Unit
            }
            // Tail call: invokes the stored block with the captured receiver and this continuation
            // and returns whatever it returns. A resume at label 1 hands back the block's result
            // unchanged.
            13 -> {
                val label = resumePoint
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val block = state as Function2<Any?, Any?, Any?>
                val receiver = captured as BlockReceiver
                resumePoint = 1
                return block.invoke(receiver, this)
            }
            // Same tail-call form as case 13, passing the value held in the captured box.
            14 -> {
                val label = resumePoint
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val block = state as Function2<Any?, Any?, Any?>
                val value = (captured as ValueBox).value
                resumePoint = 1
                return block.invoke(value, this)
            }
            // Fetches the content_paywall JSON from the loader's source and maps it to the
            // captured request's type. With no source, null is passed to the mapper. Any Exception
            // from the fetch, the resume or the mapping is logged, and the body returns null.
            15 -> {
                val loader = state as RemoteJsonLoader
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    val json: JsonTree?
                    if (label != 0) {
                        ResultChecks.throwOnFailure(result)
                        json = result as JsonTree?
                    } else {
                        val source = loader.source
                        if (source == null) {
                            json = null
                        } else {
                            resumePoint = 1
                            // The label is set before fetchJson, so a resume brings the tree into
                            // the label 1 branch above and mapping then goes on from there.
                            val fetched = source.fetchJson("content_paywall", this)
                            if (fetched === suspended) {
                                return suspended
                            }
                            json = fetched as JsonTree?
                        }
                    }
                    val mapper = loader.mapper
                    val type: Type = (captured as JsonRequest).type
                    // TypeReference carries the runtime Type, so the mapper can target a generic
                    // type that a plain class object cannot express.
                    return mapper.fromTree(json, TypeReference<Any?>(type))
                } catch (e: Exception) {
                    ErrorLog.log()
                    return null
                }
            }
            // Hands the captured migrations list and the context from invoke to
            // MigrationRunner.runAll, then returns Unit.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val migrationContext = state as MigrationContext
                    val migrations = captured as List<*>
                    resumePoint = 1
                    if (MigrationRunner.runAll(migrations, migrationContext, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Handles one update message for the file-backed store, chosen by the store's current
            // state. When data is present, the transform runs at once under the update lock. A
            // read failure or uninitialised state identical to the message's lastState is read and
            // initialised first, and then the transform runs. A closed store rethrows its stored
            // error, and an unexpected state ends with an illegal-state error.
            17 -> {
                val message = captured as UpdateMessage
                val store = state as FileBackedStore
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    // Labels 1 and 3 follow the two withLock calls. Their result is the update's
                    // result and is passed through unchanged.
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    if (label != 2) {
                        if (label != 3) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    // Label 2 follows readAndInit and goes on to the locked transform below.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val current = store.stateHolder.current()
                    if (current is StoreData) {
                        val transform = message.transform
                        val callerContext: CoroutineContext = message.callerContext
                        resumePoint = 1
                        // The result of withLock is returned directly. If it suspends, the resume
                        // arrives at label 1.
                        return store.updateLock().withLock(TransformBlock(store, callerContext, transform, null), this)
                    }
                    if (current !is StoreReadFailure && current !is StoreUninitialized) {
                        if (current is StoreClosed) {
                            throw current.error
                        }
                        if (current is StoreUnexpectedState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        Branches.noMatch()
                        return null
                    }
                    // This compares identity, not equality, with the message's lastState. A newer
                    // state object makes the body throw instead of reading again.
                    if (current !== message.lastState) {
                        throw (current as StoreReadFailure).error
                    }
                    resumePoint = 2
                    if (FileBackedStore.readAndInit(store, this) === suspended) {
                        return suspended
                    }
                }
                val transform = message.transform
                val callerContext: CoroutineContext = message.callerContext
                // Label 3 keeps this second lock call apart from label 1, although both resume by
                // returning the result.
                resumePoint = 3
                return store.updateLock().withLock(TransformBlock(store, callerContext, transform, null), this)
            }
            // Tail call of the stored block with the value held in the captured store data. A
            // resume at label 1 returns its result.
            18 -> {
                val label = resumePoint
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val block = state as Function2<Any?, Any?, Any?>
                val value = (captured as StoreData).value
                resumePoint = 1
                return block.invoke(value, this)
            }
            // Passes the message from invoke and the captured store to
            // FileBackedStore.handleUpdate, then returns Unit.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val message = state as UpdateMessage
                    val store = captured as FileBackedStore
                    resumePoint = 1
                    if (FileBackedStore.handleUpdate(store, message, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Auto refresh. On first entry the body posts a refresh state and waits 300000 ms,
            // which is five minutes. Each later round resets paging, refills the pending queue
            // from the sources, launches a load in the view model's scope, posts again and waits
            // again. An inactive scope ends the body with Unit.
            20 -> {
                val viewModel = captured as AutoRefreshViewModel
                val scope = state as TaskScope
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (!CoroutineUtils.isActive(scope)) {
                        return Unit
                    }
                    // The first post happens before any reload. The first reload comes only after
                    // the first five-minute wait.
                    viewModel.refreshEvents.post(RefreshState(false, 0, null))
                    state = scope
                    resumePoint = 1
                    if (Delays.delay(300000L, this) === suspended) {
                        return suspended
                    }
                }
                // Reload every five minutes while the scope is active.
                do {
                    // Each round gets a fresh counter and a fresh result list, both handed to the
                    // launched block.
                    val counter = CounterRef(0)
                    // Paging starts again at 1 for each round.
                    viewModel.pageIndex = 1
                    val loaded = ArrayList<Any?>()
                    val pendingQueue = viewModel.pendingQueue
                    pendingQueue.clear()
                    pendingQueue.addAll(viewModel.sources.U())
                    CoroutineUtils.launch(ViewModelScopes.scopeOf(viewModel), null, SuspendBlock(viewModel, loaded, counter, null, 22), 3)
                    // The scope is checked after launching, so the last round's load has already
                    // been launched when the body returns here.
                    if (!CoroutineUtils.isActive(scope)) {
                        return Unit
                    }
                    viewModel.refreshEvents.post(RefreshState(false, 0, null))
                    state = scope
                    resumePoint = 1
                } while (Delays.delay(300000L, this) !== suspended)
                return suspended
            }
            // Collects the manager's playback events through FlowOps.collectWith, using a block
            // that wraps the captured listener.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = (state as AudioPlayerManager).playbackEvents
                    val listener = captured as PlaybackListener
                    val block = ListenerBlock(listener, null, 3)
                    resumePoint = 1
                    if (FlowOps.collectWith(events, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs ScopeOps.forEachGesture on the pointer scope from invoke, using a block that
            // wraps the captured handler.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = state as PointerScope
                    val handler = captured as GestureHandler
                    val block = GestureBlock(handler, null)
                    resumePoint = 1
                    if (ScopeOps.forEachGesture(pointerScope, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs a block built from the host's lifecycle and the captured function on the main
            // dispatcher's immediate variant, through withContext. It returns Unit after that
            // block finishes.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val lifecycle = (state as LifecycleHost).lifecycle
                    val block = captured as Function2<Any?, Any?, Any?>
                    resumePoint = 1
                    val minState = LifecycleState.DESTROYED
                    val dispatcher = DispatcherDefaults.standard
                    if (CoroutineUtils.withContext(MainDispatcherHolder.dispatcher.immediate, SuspendBlock(lifecycle, block, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Hands the captured Uri to the host's handler and returns Unit once handling
            // completes.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = (state as UriActionHost).handler
                    val uri = captured as Uri
                    resumePoint = 1
                    if (handler.handle(uri, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects the event stream through a forwarding collector that passes items to the
            // captured consumer.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source: EventSource = state as EventStream
                    val consumer = captured as EventConsumer
                    val collector = ForwardingCollector(consumer, 5)
                    resumePoint = 1
                    if (source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Collecting never completes normally.
                Unreachable.fail()
                return null
            }
            // Animates a scroll indicator for each event received from its channel until the scope
            // is no longer active. Label 1 resumes after receive, with the event in result. Label
            // 2 resumes after an animation and goes on to the next receive. animationJob is set to
            // null when the scope turns inactive and when a throwable escapes.
            26 -> {
                val indicator = captured as ScrollIndicator
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0 && label != 1 && label != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Only first entry checks result outside the try. Labels 1 and 2 check inside it,
                // so a failure delivered on resume still clears animationJob.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                val scope = state as TaskScope
                try {
                    var received: Any?
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        received = result
                    } else {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                        }
                        if (!ScopeOps.isActive(scope.coroutineContext)) {
                            indicator.animationJob = null
                            return Unit
                        }
                        state = scope
                        resumePoint = 1
                        received = EventChannel.receive(indicator.events, this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                    // Animate the indicator for each received scroll event.
                    while (true) {
                        val event = received as ScrollEvent
                        // Thickness and inset are converted to pixels for each event from the
                        // indicator's current density.
                        val thickness = (indicator.density as DensityScale).toPx(6.0F)
                        val inset = (indicator.density as DensityScale).toPx(1.0F)
                        val scrollState = indicator.scrollState as ScrollPosition
                        state = scope
                        resumePoint = 2
                        // Label 2 is set first, so a suspended animation resumes at the branch
                        // that goes straight to the next receive.
                        if (ScrollIndicator.animate(indicator, scrollState, event, thickness, inset, this) === suspended) {
                            return suspended
                        }
                        if (!ScopeOps.isActive(scope.coroutineContext)) {
                            indicator.animationJob = null
                            return Unit
                        }
                        state = scope
                        resumePoint = 1
                        received = EventChannel.receive(indicator.events, this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable, cancellation included, clears animationJob before it
                    // propagates.
                    indicator.animationJob = null
                    throw e
                }
            }
            // Scrolls the host's scroll position at UserInput priority, running the captured block
            // inside the scroll.
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollState = (state as ScrollHost).scrollState as ScrollPosition
                    val priority = MutationPriority.UserInput
                    val block = captured as Function2<Any?, Any?, Any?>
                    resumePoint = 1
                    if (scrollState.scroll(priority, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Awaits the captured target while a launched keep-alive job runs in the scope from
            // invoke. The job is cancelled after the value arrives, and also when the await or its
            // resumed result fails, before that error is rethrown.
            28 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumePoint
                val job: JobHandle
                var outcome: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = state as JobHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Keeps a job running while waiting; it is cancelled afterwards.
                    job = CoroutineUtils.launch(state as TaskScope, null, KeepAliveBlock(2, null, 1), 3)
                    try {
                        val target = captured as AwaitTarget
                        // The job is saved in state so that the label 1 branch can cancel it after
                        // the resume.
                        state = job
                        resumePoint = 1
                        outcome = target.await(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // Cancelled once the awaited value is available, whether or not the await
                // suspended. The value is then returned.
                job.cancel(null)
                return outcome
            }
            else -> {
                // Default case: tail call of the stored block with the captured parameter. A
                // resume at label 1 returns the block's result unchanged.
                val label = resumePoint
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val block = state as Function2<Any?, Any?, Any?>
                val parameter = captured as BlockParameter
                resumePoint = 1
                return block.invoke(parameter, this)
            }
        }
    }
}
