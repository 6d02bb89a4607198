/*
 * Runs one of many unrelated suspend tasks, chosen by the integer kind fixed at construction. Each
 * branch casts the target to the type it needs, so a target that does not match the kind fails
 * with ClassCastException before any work starts. Most branches start work on that target, such as
 * collecting a flow, sending a signal, awaiting gestures, animating, scrolling or firing a network
 * request, and then return Unit. The scope argument passed to invoke is never read.
 */
package unnamed

import android.os.Bundle
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.work.CoroutineWorker
import com.belneza.kompas.official.foryou.ArticleDialogFragment
import com.belneza.kompas.official.notificationcenter.NotificationCenterFragment
import com.belneza.kompas.official.paywall.ContentPaywallDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.EmptyCoroutineContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * Suspend block that runs one of several screen tasks against [target]; [kind] selects the task.
 */
class LoadRunnable(
    private val target: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Target index for the scroll branches (kinds 13 and 15). It stays 0 unless the secondary
     * constructor sets it, so a two-argument instance scrolls to the first item.
     */
    private var label: Int = 0

    /**
     * Keeps target and kind as the primary constructor does and adds the label. This is the only
     * way to give label a nonzero value.
     */
    constructor(target: ScrollStateHolder, label: Int, kind: Int) : this(target, kind) {
        this.label = label
    }

    /**
     * Kind values outside 0 to 28 fall through to the final branch.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ArticleDialogFragment
                ArticleDialogFragment.navigateToDetail(fragment)
                return Unit
            }
            1 -> {
                // Chains a reader over the source through two wrapper stages into a flow, then
                // pairs that flow with a scoped block in LatestStream under a suspend overflow
                // policy. Collection lasts until the stream ends, and each value goes to a
                // SourceCollector bound to the same source.
                val source = target as Source3
                val reader = ValueReader(source, 5)
                val readerBlock = ReaderBlock(reader, null, 3)
                val readerFlow = BlockFlow(readerBlock, 1)
                val block = ScopedBlock(source, null, 3)
                val concurrency = FlowMerging.defaultConcurrency
                val transform = LatestTransform(block, null)
                val flow: ChannelStream = LatestStream(transform, readerFlow, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
                val collector = SourceCollector(source)
                flow.collect(collector)
                return Unit
            }
            2 -> {
                val playback = target as PlaybackViewModel
                playback.eventChannel.send(PlaybackSignal)
                return Unit
            }
            3 -> {
                val audio = target as AudioDetailViewModel
                val uiState = audio.uiState
                val loading = audio.loading
                // The loading flag is raised before the request, and each catch path below lowers
                // it again.
                loading.updateState(null, true)
                // Catch order matters: HttpException and CancellationException come before the
                // general Exception, so each gets its own handling instead of being logged as a
                // generic failure.
                try {
                    ScopeRunner.runScope(ScopedBlock(audio, null, 7))
                } catch (e: HttpException) {
                    val code = e.code()
                    // Reads the failing request's URL from the raw response. If any link in that
                    // chain is null, toString yields the text "null" for errorUrl.
                    val url = e.response()?.raw()?.request?.url
                    val errorUrl = url.toString()
                    val message = e.message
                    val bundle = Bundle()
                    BundleFields.putIntAndString(code, "errorCode", "errorUrl", errorUrl, bundle)
                    bundle.putString("errorMessage", message)
                    val analytics: FirebaseAnalytics = AnalyticsTracker.mFirebaseAnalytics
                    // The apiCallFailure event carries the HTTP status code, the request URL and
                    // the exception message.
                    analytics.logEvent("apiCallFailure", bundle)
                    loading.updateState(null, false)
                    // Replace the UI state with the error, retrying until the swap succeeds
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(
                            current,
                            ErrorUiState(e.message ?: TextFormat.surround(e.code(), "HTTP Exception : ", " "))
                        )
                    )
                    e.printStackTrace()
                } catch (e: CancellationException) {
                    // Cancellation only lowers the loading flag. Nothing is logged, and the UI
                    // state is left as it was.
                    loading.updateState(null, false)
                } catch (e: Exception) {
                    val message = e.message
                    val bundle = Bundle()
                    // Without an HTTP response there is no status or URL, so the event uses code 0
                    // and a fixed label in the errorUrl field.
                    BundleFields.putIntAndString(0, "errorCode", "errorUrl", "Audio Detail API", bundle)
                    bundle.putString("errorMessage", message)
                    val analytics: FirebaseAnalytics = AnalyticsTracker.mFirebaseAnalytics
                    analytics.logEvent("apiCallFailure", bundle)
                    loading.updateState(null, false)
                    // Uses the same compare-and-set loop as above; a null message becomes the
                    // fixed text Exception.
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(current, ErrorUiState(e.message ?: "Exception")))
                    e.printStackTrace()
                }
                return Unit
            }
            4 -> {
                val fragment = target as ContentPaywallDialogFragment
                // Reads the benefits preferences lazily, then observes their repository with a
                // StateCollector bound to the fragment.
                val state = (fragment.benefitsLazy.value as AppPreferences).flowHolder
                val collector = StateCollector(fragment, 1)
                state.repository.observe(collector)
            }
            5 -> {
                val loader = target as ViewModelLoader
                // Returns early while a load is in progress, so overlapping runs do not start a
                // second fetch. The finally block lowers the flag again after success or failure.
                if (loader.loading.value) return Unit
                loader.loading.updateState(null, true)
                try {
                    val request = FetchRequest()
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    // Runs the fetch on the IO scheduler and treats the result as a nullable list.
                    val list = ScopeRunner.runIn(IoScheduler.instance, ScopedBlock(loader, request, null, 15)) as List<*>?
                    if (list != null && list.isNotEmpty()) {
                        // A null or empty result leaves the existing items untouched, so a blank
                        // fetch does not clear items already set.
                        loader.items.updateState(null, list)
                        val logger = Logging.logger
                        list.size
                        logger.logLoaded(arrayOf())
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and swallowed, so the caller gets Unit either way.
                    Logging.logger.logFailed(arrayOf())
                } finally {
                    loader.loading.updateState(null, false)
                }
                return Unit
            }
            6 -> {
                val worker = target as CoroutineWorker
                val future = worker.future
                try {
                    // Completes the worker's future with the result of doWork. Any Throwable,
                    // cancellation included, is stored as the future's failure instead of
                    // propagating.
                    future.set(worker.doWork())
                } catch (e: Throwable) {
                    future.setException(e)
                }
                return Unit
            }
            7 -> {
                // Fresh accumulators are created on each run, so gesture state from an earlier
                // invocation never carries into the next one.
                val first = Accumulator(0)
                val second = Accumulator(0)
                val third = Accumulator(0)
                val node = target as TransformGestureNode
                val gestureScope = node.pointerNode.gestureScope
                val block = TransformGestureBlock(first, second, third, node, 1)
                gestureScope.awaitGestures(block)
                return Unit
            }
            8 -> {
                val holder = target as ReaderStateHolder
                val stream = holder.repository.load("https://assets.example/data/2026/08/apps/testing_apps.pdf")
                val collector = StateCollector(holder, 3)
                // Collects the loaded stream into a StateCollector bound to the holder; the branch
                // returns only when the stream completes.
                stream.collect(collector)
                return Unit
            }
            9 -> {
                val controller = target as ExploreMoreWidgetController
                val config = controller.config
                // The config result is multiplied by 1000 to get milliseconds, so a result of 5
                // waits 5000 ms before the widget is created.
                val millis = config.c() * 1000L
                Timing.waitFor(millis)
                controller.createWidget()
                val job = controller.job
                // After the widget is created, the stored job is cancelled and cleared, so a later
                // run starts with no job.
                job?.cancel(null)
                controller.job = null
                return Unit
            }
            10 -> {
                val task = target as PendingTask
                TaskSupport.awaitTask(task, null)
                return Unit
            }
            11 -> {
                val task = target as StartupTask
                task.perform()
                return Unit
            }
            12 -> {
                val controller = target as RefreshController
                controller.refresher.refresh()
                return Unit
            }
            13 -> {
                val state = target as ListScrollState
                val index = label
                val position = state.scrollPosition
                // Prefetch work is dropped only when the target differs from the current place.
                // With label 4, a position at index 4 and offset 0 keeps its prefetch, while index
                // 4 at offset 12, or any other index, cancels it.
                if (position.index.intValue != index || position.scrollOffset.intValue != 0) {
                    val prefetch = state.prefetchState
                    prefetch.cancelPending()
                    prefetch.currentHandle = null
                    val coordinator = state.coordinator
                }
                // The position is rewritten even when it already matches, lastKey is cleared, and
                // a remeasure is forced only if a remeasurement is attached.
                position.update(index, 0)
                position.lastKey = null
                state.remeasurement?.forceRemeasure()
                return Unit
            }
            14 -> {
                val track = (target as OffsetAnimator).offset as AnimationTrack
                val start = 0.0f
                val spec = SpringSpecs.springSpec(0.0f, 400.0f, 0.5f, 1)
                // Animates the offset track from 0 using the spring spec built above and a frame
                // callback.
                TrackAnimations.animateTrack(track, start, spec, true, FrameCallback(24))
                return Unit
            }
            15 -> {
                val state = target as UiStateCollector
                val index = label
                val position = state.scrollPosition
                // Performs the same scroll-to-label steps as kind 13, applied to a
                // UiStateCollector target.
                if (position.index.intValue != index || position.scrollOffset.intValue != 0) {
                    val prefetch = state.prefetchState
                    prefetch.cancelPending()
                    prefetch.currentHandle = null
                    val coordinator = state.coordinator
                }
                position.update(index, 0)
                position.lastKey = null
                state.remeasurement?.forceRemeasure()
                return Unit
            }
            16 -> {
                val holder = target as ResultHolder
                // Unlike most branches, this returns the awaited result from the holder's source
                // rather than Unit.
                return holder.source.awaitResult()
            }
            17 -> {
                val panel = target as AnimatedPanel
                // Kinds 17 and 18 both animate a value to 0 and return once animateTo returns.
                panel.offset.animateTo(0.0f)
                return Unit
            }
            18 -> {
                val animation = target as FloatAnimation
                animation.animateTo(0.0f)
                return Unit
            }
            19 -> {
                val events = (target as EventHub).events
                // Returns whatever the scoped block over the event stream produces.
                return ScopeRunner.runScope(ScopedBlock(events, null, 28))
            }
            20 -> {
                val fragment = target as NotificationCenterFragment
                // An action is dispatched first, and then the view model's state is observed with
                // a StateCollector bound to the fragment.
                val dispatcher = fragment.extraLazy.value as ActionDispatcher
                dispatcher.dispatch(PendingAction(2, null, 2))
                val stateHolder = (fragment.viewModel.value as NotificationCenterViewModel).stateHolder
                val collector = StateCollector(fragment, 6)
                stateHolder.repository.observe(collector)
            }
            21 -> {
                // Waits 200 ms before touching the repository.
                Timing.waitFor(200L)
                val viewModel = target as ObInterestViewModel
                val repository = viewModel.repository
                val onSuccess = InterestCallback(viewModel, 2)
                val onFailure = InterestCallback(viewModel, 3)
                // The requested flag is set before the call is built. Later runs on the same
                // repository therefore send nothing, even if no service was available or the first
                // call is still pending.
                if (!repository.requested) {
                    repository.requested = true
                    // A logged-out user is sent as user id "0"; a logged-in session supplies the
                    // current user's id.
                    val userId: String = if (SessionManager.isLoggedIn()) {
                        SessionManager.currentUser()?.userId()!!
                    } else {
                        "0"
                    }
                    val service = repository.client.service
                    if (service != null) {
                        val call = service.fetchInterests(userId)
                        // The call runs asynchronously and reports to onSuccess or onFailure
                        // through ApiCallback. This branch returns without waiting for it.
                        call?.enqueue(ApiCallback(repository, onSuccess, onFailure, 12))
                    }
                }
                return Unit
            }
            22 -> {
                val store = TopicRegistry.store
                val topic = target as String
                TopicRegistry.register(topic)
                return Unit
            }
            23 -> {
                val job: TaskJob = target as PendingResult
                // Returns the awaited value of the pending result.
                return job.await()
            }
            24 -> {
                val loader = (target as AppPreferences).loader
                val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                // Reuses this class with kind 5 and starts it on the IO scheduler, so the loader's
                // guard against overlapping loads and its item update apply here too.
                ScopeRunner.runIn(IoScheduler.instance, LoadRunnable(loader, 5))
                return Unit
            }
            25 -> {
                val node = target as SuspendingPointerInputNode
                val handler: PointerInputEventHandler = node.handler
                // Runs the node's invoke with its handler as receiver context.
                with(handler) { node.invoke() }
                return Unit
            }
            26 -> {
                val job = target as SyncJob
                job.sync()
                return Unit
            }
            27 -> {
                val node = target as DragGestureNode
                val tracker = DragTracker()
                val gestureScope = node.pointerNode.gestureScope
                // A new DragTracker on each run keeps drag state local to this invocation.
                val block = GestureBlock(2, tracker, node)
                gestureScope.awaitGestures(block)
                return Unit
            }
            28 -> {
                val accumulator = Accumulator(0)
                val node = target as TapGestureNode
                val gestureScope = node.pointerNode.gestureScope
                // A fresh accumulator starting at 0 is handed to the tap gesture block on each
                // run.
                val block = GestureBlock(4, accumulator, node)
                gestureScope.awaitGestures(block)
                return Unit
            }
            else -> {
                // Any kind not listed above lands here, expects a Function1Holder target and
                // invokes it.
                val block = target as Function1Holder
                block.invoke()
                return Unit
            }
        }
    }
}
