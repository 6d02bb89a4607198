/*
 * Runs one of many unrelated deferred actions, chosen by an integer type code, against a target
 * object cast to the class that code expects. run dispatches through a when on type, and each
 * branch casts target, so a mismatched pair throws ClassCastException. Several branches page
 * through in-memory lists ten items at a time and push merged lists into observable state. Others
 * deliver player messages, refresh an audio session id, load font metadata or reset a bitrate
 * meter when the network type changes. Any type outside 0 to 28 falls to the last branch, which
 * decrements a pending counter.
 */
package unnamed

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.session.MediaSessionService
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.belneza.kompas.official.detail.subpages.imagedetail.ImageDetailViewFragment
import com.belneza.kompas.official.foryou.ForYouFragment
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.interaction.InteractionFragment
import com.belneza.kompas.official.login.LoginLoadingDialogFragment
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.kolom.KolomListFragment
import com.belneza.kompas.official.orderhistory.OrderHistoryFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import java.util.ArrayList
import java.util.Locale
import tv.teads.sdk.engine.JsTracker
import tv.teads.sdk.renderer.InReadAdView

/**
 * target and type are fixed at construction, so each instance performs the same single action
 * every time it runs.
 */
class TaskRunnable(
    val target: Any,
    val type: Int,
) : Runnable {
    // The given type is ignored; this constructor always selects the analytics event task.
    constructor(engine: PlaybackEngine, ignoredType: Int) : this(target = engine, type = 5)

    /**
     * The Handler.Callback argument is neither stored nor used; only target and type reach the
     * primary constructor.
     */
    constructor(callback: Handler.Callback, target: Any, type: Int) : this(target, type)

    override fun run() {
        when (type) {
            0 -> (target as DeferredAction).perform()
            1 -> (target as ActionHost).listener.onTriggered()
            2 -> DetailCommentListFragment.loadMoreComments(target as DetailCommentListFragment)
            3 -> {
                // Whether the autocomplete popup is showing is read once and written both through
                // setPopupState and into popupShowing, so the two stay in step.
                val delegate = target as DropdownIconDelegate
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.setPopupState(popupShowing)
                delegate.popupShowing = popupShowing
            }

            4 -> {
                val player = target as PlayerImpl
                val holder = player.sessionIdHolder
                // A fresh session id is requested on every run, and a returned -1 is stored as 0
                // before the comparison below.
                var generateAudioSessionId = AudioServices.audioManager(player.context).generateAudioSessionId()
                if (generateAudioSessionId == -1) {
                    generateAudioSessionId = 0
                }
                // Which cached value is compared depends on the calling thread: on the reader
                // handler's looper it reads readerValue. Otherwise checkState requires the writer
                // handler's looper and reads writerValue, so any other thread fails that check.
                val myLooper = Looper.myLooper()
                val looper = (holder.readerHandler as LooperHandler).handler.looper
                val current =
                    if (myLooper == looper) {
                        holder.readerValue
                    } else {
                        CommonUtils.checkState(
                            myLooper == (holder.writerHandler as LooperHandler).handler.looper
                        )
                        holder.writerValue
                    }
                // Only a changed id is propagated: writerValue is set at once, the reader side
                // receives the value later through a posted ValueUpdateTask, and both renderer
                // messages carry the new id.
                if (current as Int
                    !=
                    generateAudioSessionId
                ) {
                    holder.writerValue = generateAudioSessionId
                    val update = ValueUpdateTask(holder, generateAudioSessionId, 0)
                    val readerHandler = holder.readerHandler as LooperHandler
                    // The update is posted only while the reader looper's thread is alive; after
                    // that thread ends, readerValue no longer follows writerValue.
                    if (readerHandler.handler.looper.thread.isAlive) {
                        readerHandler.post(update)
                    }
                    player.sendRendererMessage(1, 10, generateAudioSessionId)
                    player.sendRendererMessage(2, 10, generateAudioSessionId)
                }
            }

            5 -> {
                val analytics = (target as PlaybackEngine).analytics
                // The event time is taken from the analytics object when the task runs, not when
                // it was queued.
                analytics.sendEvent(analytics.currentEventTime(), 1034, AnalyticsEvent(7))
            }

            6 -> {
                val message = target as QueuedMessage
                try {
                    // The empty synchronized block acquires and releases the message's monitor, so
                    // delivery cannot begin while another thread holds that lock.
                    synchronized(message) { }
                    try {
                        // markProcessed(true) in the finally runs whether handleMessage returns or
                        // throws. A PlayerFailureException is then logged and passed to
                        // ErrorUtils.propagate, while other exceptions leave run uncaught.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (failure: PlayerFailureException) {
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure)
                    ErrorUtils.propagate(failure)
                }
            }

            7 -> {
                val message = target as PendingMessage
                try {
                    synchronized(message) { }
                    try {
                        // This follows the same delivery sequence as type 6, but for a
                        // PendingMessage, catching PlaybackFailureException and logging through
                        // PlatformCompat.
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (failure: PlaybackFailureException) {
                    PlatformCompat.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure)
                    ErrorUtils.propagate(failure)
                }
            }

            8 -> {
                val registry = target as FileRegistry
                // listFiles returns null when the directory cannot be listed; orEmpty turns that
                // into no iterations, and each file name is registered in listing order.
                for (file in registry.directory.listFiles().orEmpty()) {
                    val name: String = file.name
                    registry.register(name)
                }
            }

            9 -> FirebaseInstallations.d(target as FirebaseInstallations)
            10 -> {
                val loader = target as FontMetadataLoader
                // Loading is skipped when no callback is registered at the start. The check takes
                // the loader's lock because the callback is read and invoked under that same lock
                // below.
                synchronized(loader.lock) {
                    if (loader.loadCallback == null) {
                        return
                    }
                }
                // Any throwable raised while fetching, building the typeface or reading metadata,
                // including the RuntimeExceptions thrown here, becomes failure and is reported to
                // onFailed instead of escaping run.
                val failure: Throwable = try {
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {
                        }
                    }
                    // Any result code other than 0 aborts loading, and the code is placed in the
                    // exception message.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata = try {
                        // Each begun trace section is ended in its own finally block, so a step
                        // that throws still closes its sections.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(font)
                        TraceUtils.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface? = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // Both the typeface and the mapped file buffer must be non-null; if either
                        // is missing, loading aborts with the same exception.
                        val buffer = BufferUtils.mapFile(loader.context, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, CoreUtils.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so a callback cleared since the
                    // first check is not called. The return after cleanUp leaves run without
                    // reaching the failure path.
                    synchronized(loader.lock) {
                        val callback = loader.loadCallback
                        callback?.onLoaded(metadata)
                    }
                    loader.cleanUp()
                    return
                } catch (error: Throwable) {
                    error
                }
                // The failure path mirrors success: it notifies under the lock, then calls
                // cleanUp.
                synchronized(loader.lock) {
                    val callback = loader.loadCallback
                    callback?.onFailed(failure)
                }
                loader.cleanUp()
            }

            11 -> {
                val fragment = target as ForYouFragment
                // While allLoaded is false, the next page is cut from the in-memory allArticles;
                // once it is true, the branch fetches from the repository instead.
                if (!fragment.viewModel.allLoaded) {
                    val viewModel = fragment.viewModel
                    val articles = viewModel.articles
                    val nextPage = ArrayList<ForYouItem>()
                    val allArticles = viewModel.allArticles
                    // Takes the next page of ten items from the full list.
                    allArticles.mapIndexed { index, element ->
                        val item = element as ForYouItem
                        val page = viewModel.page
                        // Page p covers indices p*10 to p*10+9. With page 2 and 25 articles,
                        // indices 20 to 24 are taken, and because index 24 is the last, reachedEnd
                        // becomes true.
                        if (index >= page * 10 && index < (page + 1) * 10) {
                            nextPage.add(item)
                            if (index == allArticles.size - 1) {
                                viewModel.reachedEnd = true
                            }
                        }
                    }
                    val shown = articles.current() as List<ForYouItem>?
                    if (shown != null) {
                        // The new page is inserted at shown.size - 1, before the last item already
                        // shown, so that item stays at the end: shown [a, b, c] plus page [d, e]
                        // gives [a, b, d, e, c].
                        val merged = ArrayList<ForYouItem>()
                        merged.addAll(shown)
                        merged.addAll(shown.size - 1, nextPage)
                        // allLoaded is set only on this merge path; when the first page already
                        // reaches the end and nothing was shown, allLoaded stays false.
                        if (viewModel.reachedEnd) {
                            viewModel.allLoaded = true
                        }
                        articles.update(merged)
                    } else {
                        articles.update(nextPage)
                    }
                    // page advances only while the end has not been reached, so the final page
                    // number stays in place.
                    if (!viewModel.reachedEnd) {
                        viewModel.page++
                    }
                } else {
                    val viewModel = fragment.viewModel
                    // The remote branch clears the error state first. isFetching is checked and
                    // set before enqueueing, so a second run while it is true sends no request.
                    viewModel.errorState.update(false)
                    val repository = viewModel.repository
                    val requestPage = viewModel.requestPage
                    val onSuccess = ForYouCallback(viewModel, 0)
                    val onError = ForYouCallback(viewModel, 1)
                    if (!repository.isFetching) {
                        repository.isFetching = true
                        // Logged-out users are sent as user id "0"; for a logged-in session, the
                        // current user and its id must be non-null.
                        val userId: String =
                            if (UserSession.isLoggedIn()) {
                                UserSession.currentUser()?.userId()!!
                            } else {
                                "0"
                            }
                        // Both outcomes go through ApiCallback, which holds the repository and the
                        // two ForYouCallback instances built with different codes.
                        repository.apiProvider.api?.fetchForYou(userId, requestPage)?.enqueue(
                            ApiCallback(
                                onSuccess,
                                repository,
                                onError,
                                13
                            )
                        )
                    }
                }
            }

            12 -> ForegroundNotifier.a(target as ForegroundNotifier)
            13 -> (target as UpdateTarget).update()
            14 -> ImageDetailViewFragment.runDeferred(target as ImageDetailViewFragment)
            15 -> InReadAdView.b(target as InReadAdView)
            16 -> {
                val fragment = target as IndexFragment
                // Index paging works like type 11, but it mixes ads into each page and records
                // lastDate for the remote fetch in the else branch.
                if (!fragment.viewModel.allLoaded) {
                    val viewModel = fragment.viewModel
                    val pendingAds = viewModel.pendingAds
                    val items = viewModel.items
                    val bannerViews = viewModel.bannerViews
                    LogTree.log(arrayOf<Any?>())
                    val nextPage = ArrayList<Any?>()
                    val allItems = viewModel.allItems
                    // Takes the next page of ten articles and places banner ads between them.
                    allItems.mapIndexed { index, element ->
                        val position = index + 1
                        val articleListItem = element as IndexItemUiModel.ArticleListItem
                        val page = viewModel.page
                        if (index >= page * 10 && index < (page + 1) * 10) {
                            nextPage.add(articleListItem)
                            // A banner is added only for non-subscribers with ads enabled and only
                            // if bannerViews still holds a view; poll removes it, so each view is
                            // placed once.
                            if (position == 5 && !UserSession.isSubscriber() && UserSession.adsEnabled()) {
                                val bannerView = bannerViews.poll() as ViewGroup?
                                if (bannerView != null) {
                                    nextPage.add(IndexItemUiModel.GoogleBannerAd(adView = bannerView))
                                }
                            }
                            if (position == 10 && !UserSession.isSubscriber() && UserSession.adsEnabled()) {
                                val bannerView = bannerViews.poll() as ViewGroup?
                                if (bannerView != null) {
                                    nextPage.add(IndexItemUiModel.GoogleBannerAd(adView = bannerView))
                                }
                            }
                            if (position == 15 && !UserSession.isSubscriber() && UserSession.adsEnabled()) {
                                val bannerView = bannerViews.poll() as ViewGroup?
                                if (bannerView != null) {
                                    nextPage.add(IndexItemUiModel.GoogleBannerAd(adView = bannerView))
                                }
                            }
                            if (position == 20 && !UserSession.isSubscriber() && UserSession.adsEnabled()) {
                                val bannerView = bannerViews.poll() as ViewGroup?
                                if (bannerView != null) {
                                    nextPage.add(IndexItemUiModel.GoogleBannerAd(adView = bannerView))
                                }
                            }
                            if (position == 25 && !UserSession.isSubscriber() && UserSession.adsEnabled()) {
                                val bannerView = bannerViews.poll() as ViewGroup?
                                if (bannerView != null) {
                                    nextPage.add(IndexItemUiModel.GoogleBannerAd(adView = bannerView))
                                }
                            }
                            // After every position divisible by ten, one queued model from
                            // pendingAds is appended, after any banner added for that same
                            // position.
                            if (position % 10 == 0 && pendingAds.size > 0) {
                                val uiModel = pendingAds.poll()!!
                                nextPage.add(uiModel)
                            }
                            // When the page includes the final article, its date becomes lastDate,
                            // which getNextData receives once allLoaded is true.
                            if (index == allItems.size - 1) {
                                viewModel.lastDate = articleListItem.date
                                viewModel.reachedEnd = true
                            }
                        }
                    }
                    // Unlike types 11 and 18, page advances on every run here, even after the end
                    // was reached.
                    viewModel.page++
                    val pair = items.current() as Pair<*, *>?
                    if (pair != null) {
                        val shown = pair.first as List<*>?
                        if (shown != null) {
                            val merged = ArrayList<Any?>()
                            merged.addAll(shown)
                            // The page is inserted before the last shown item, as in type 11; the
                            // pair's second value is always true in both updates.
                            merged.addAll(shown.size - 1, nextPage)
                            if (viewModel.reachedEnd) {
                                viewModel.allLoaded = true
                            }
                            items.update(Pair(merged, true))
                            // return skips the fallback below, which runs only when there is no
                            // current pair or its list is null.
                            return
                        }
                    }
                    items.update(Pair(nextPage, true))
                } else {
                    val viewModel = fragment.viewModel
                    LogTree.log(arrayOf<Any?>())
                    viewModel.errorState.update(false)
                    // The error state is cleared before the request, and the two IndexCallback
                    // instances built with different codes receive its outcome.
                    viewModel.repository.getNextData(viewModel.lastDate, IndexCallback(viewModel, 0), IndexCallback(viewModel, 1))
                }
            }

            17 -> {
                val fragment = target as InteractionFragment
                val value = fragment.interactionType.value as String
                // Only the exact values "bookmark" and "like" trigger loading; any other
                // interaction type does nothing.
                if (value == "bookmark") {
                    fragment.viewModel.loadMoreBookmarks()
                } else if (value == "like") {
                    val viewModel = fragment.viewModel
                    // loading is raised before the like request, which continues from the view
                    // model's cursor.
                    viewModel.loading.update(true)
                    viewModel.repository.fetchInteractions(
                        "like",
                        viewModel.cursor,
                        InteractionSuccessCallback(viewModel, 1),
                        InteractionErrorCallback(viewModel, 0),
                    )
                }
            }

            18 -> {
                val fragment = target as InterestArticleListFragment
                val viewModel = fragment.viewModel
                val articles = viewModel.articles
                LogTree.log(arrayOf<Any?>())
                val nextPage = ArrayList<ArticleListItemUiModel.SmallArticle>()
                val allArticles = viewModel.allArticles
                // Takes the next page of ten items from the full list.
                allArticles.mapIndexed { index, element ->
                    val smallArticle = element as ArticleListItemUiModel.SmallArticle
                    val page = viewModel.page
                    // This uses the same ten-item slicing as type 11, with SmallArticle items.
                    if (index >= page * 10 && index < (page + 1) * 10) {
                        nextPage.add(smallArticle)
                        if (index == allArticles.size - 1) {
                            viewModel.reachedEnd = true
                        }
                    }
                }
                val shown = articles.current() as List<*>?
                if (shown != null) {
                    val merged = ArrayList<Any?>()
                    merged.addAll(shown)
                    merged.addAll(shown.size - 1, nextPage)
                    if (viewModel.reachedEnd) {
                        // After the insertion, the last element is the item that was last in
                        // shown; once the end is reached, that item is dropped.
                        merged.removeAt(merged.size - 1)
                    }
                    articles.update(merged)
                } else {
                    articles.update(nextPage)
                }
                // As in type 11, page stays unchanged once reachedEnd is true.
                if (!viewModel.reachedEnd) {
                    viewModel.page++
                }
            }

            19 -> JsTracker.d(target as JsTracker)
            20 -> KolomListFragment.loadMoreItems(target as KolomListFragment)
            21 -> {
                val fragment = target as LoginLoadingDialogFragment
                // The dialog must already exist and be a SheetDialog; if the bottom sheet frame is
                // not found, nothing changes.
                val dialog = fragment.getDialog()!!
                ((dialog as SheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?)
                    ?.let { frameLayout ->
                        BottomSheetBehavior.from(frameLayout).J(3)
                        val layoutParams = frameLayout.layoutParams
                        // The height comes from sheetHeight's current value as an Int and is
                        // applied by reassigning layoutParams, so the view lays out again.
                        layoutParams.height = (fragment.sheetHeight.value as Number).toInt()
                        frameLayout.layoutParams = layoutParams
                    }
            }

            22 -> MaterialButton.a(target as MaterialButton)
            23 -> (target as ReleasableResource).release()
            24 -> {
                synchronized((target as MediaSessionService).b) { }
            }
            25 -> {
                val task = target as NetworkTypeTask
                // Nothing happens when meterRef yields null. The network type is read before
                // taking the meter's lock, and all meter changes happen under that lock.
                val holder = task.meterRef.get() as MeterHolder?
                if (holder != null) {
                    val networkType = task.networkMonitor.networkType()
                    val meter = holder.meter
                    synchronized(meter) {
                        val previousType = meter.networkType
                        // The meter reacts only when the previous type is 0 or
                        // resetOnNetworkChange is set, and only when the type changed or no
                        // country code is known yet.
                        if ((previousType == 0 || meter.resetOnNetworkChange) &&
                            (previousType != networkType || meter.countryCode == null)
                        ) {
                            meter.networkType = networkType
                            // For types 0, 1 and 8, only the new type is stored; every other type
                            // fills in the country code if needed and restarts bitrate sampling.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.countryCode == null) {
                                    val context = meter.context
                                    val telephonyManager =
                                        if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    // The telephony network country is used when present and
                                    // non-empty, otherwise the default locale's country,
                                    // upper-cased either way. Because this runs only while
                                    // countryCode is null, the first result is kept.
                                    val countryCode =
                                        if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                            RuntimeUtils.toUpperInvariant(networkCountryIso)
                                        } else {
                                            RuntimeUtils.toUpperInvariant(Locale.getDefault().country)
                                        }
                                    meter.countryCode = countryCode
                                }
                                meter.bitrateEstimate = meter.initialBitrate(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                var sampleElapsed = 0
                                // The interrupted sample's elapsed time is reported only while
                                // streamCount is positive, otherwise 0. Either way, sampling
                                // restarts now with zero bytes and zero totals.
                                if (meter.streamCount > 0) {
                                    sampleElapsed = (elapsedRealtime - meter.sampleStartTime).toInt()
                                }
                                meter.notifySample(sampleElapsed, meter.sampleBytes, meter.bitrateEstimate)
                                meter.sampleStartTime = elapsedRealtime
                                meter.sampleBytes = 0L
                                meter.totalBytes = 0L
                                meter.totalElapsedTime = 0L
                                // The percentile's samples are cleared and its sort order, next
                                // index and total weight are reset together.
                                val percentile = meter.percentile
                                (percentile.samples as ArrayList<*>).clear()
                                percentile.sortOrder = -1
                                percentile.nextSampleIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }

            26 -> {
                val fragment = target as OrderHistoryFragment
                val viewModel = fragment.viewModel
                val loading = viewModel.loading
                // A null loading value counts as not loading, so a run while loading is true does
                // nothing; the request asks for page + 1 without changing page here.
                if (loading.current() != true) {
                    loading.update(true)
                    viewModel.repository.loadOrders(viewModel.query, viewModel.page + 1, OrderSuccessCallback(viewModel, 0), OrderErrorCallback(viewModel, 2))
                }
            }

            27 -> (target as PendingWork).complete()
            28 -> (target as ScheduledWork).execute()
            else -> (target as PendingCounter).pendingCount--
        }
    }
}
