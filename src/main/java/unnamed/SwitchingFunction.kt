/*
 * Implements one-argument callbacks in a single class whose behavior is fixed by the integer `$id`
 * given at construction. The two captured values supply each branch's context. Each invoke casts
 * the captured values and the incoming argument to the types its branch expects, then either
 * updates state holders, calls into other components, or computes a result. Effect-only branches
 * return Unit, while the others return what they build or what the called method returns. A branch
 * reached with captured values or an argument of the wrong runtime type throws at the first
 * failing cast.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.belneza.kompas.official.devicemanagement.DeviceDetailFragment
import com.belneza.kompas.official.events.eventdetail.EventDetailFragment
import com.belneza.kompas.official.events.index.EventViewModel
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.menu.pages.article.ArticleListFragment

import java.io.IOException

import okhttp3.internal.cache.DiskLruCache

import tv.teads.sdk.internal.M

class SwitchingFunction(
    @JvmField val `$id`: Int,
    @JvmField val `$captured0`: Any?,
    @JvmField val `$captured1`: Any?
) : Function1<Any?, Any?> {

    /**
     * Each call runs exactly one branch. Ids 0 through 28 have explicit branches, and every other
     * id falls to the map-holder construction in the else branch.
     */
    override fun invoke(value: Any?): Any? {
        when (`$id`) {
            0 -> {
                // In this error callback the thrown value is cast but never inspected. Handling
                // goes entirely to the captured RippleSpec, with the StateHolder2 passed in.
                val `$this_universalCatch` = `$captured0` as RippleSpec
                val `$onFatal` = `$captured1` as StateHolder2
                val it = value as Throwable
                `$this_universalCatch`.handle(`$onFatal`)
                return Unit
            }
            1 -> {
                val `$extra` = `$captured0` as Bundle
                val `$viewModel` = `$captured1` as BillingViewModel
                val orderId = value as String
                // An empty order id skips the whole branch, so neither the pending list nor the
                // payment URL state changes.
                if (orderId.isNotEmpty()) {
                    val state = `$extra`.getString("state")
                    // The order id is remembered only when the extras carry state "pending". A
                    // null or different state skips persistence but still publishes the URL state
                    // below.
                    if (state == "pending") {
                        if (orderId.isNotEmpty()) {
                            // When no list is stored, the safe call yields null and nothing is
                            // saved. The contains check keeps an id that is already pending from
                            // being appended a second time.
                            val pendingList = AppPreferences.getPendingPaymentList()?.toMutableList()
                            if (pendingList != null && !pendingList.contains(orderId)) {
                                pendingList.add(orderId)
                                AppPreferences.setPendingPaymentList(pendingList)
                            }
                        }
                    }
                    // This runs after any persistence and carries the order id with the fixed tag
                    // "apresiasi".
                    `$viewModel`.paymentUrlState.setValue(PaymentRequestUiModel(orderId, "apresiasi"))
                }
                return Unit
            }
            2 -> {
                // Passes the fragment, its view and the new article list to the fragment's handler
                // and returns whatever it returns.
                return ArticleListFragment.onArticlesChanged(
                    `$captured0` as ArticleListFragment,
                    `$captured1` as View,
                    value as List<ArticleModel>
                )
            }
            3 -> {
                val `$condition` = `$captured0` as String
                val `this_fetchByCategory` = `$captured1` as ArticleViewModel
                val data = value as List<ArticlePost>?
                val result = mutableListOf<Any>()
                // The header is added first in every case, even for null or empty data, so the
                // published list always has at least one element.
                result.add(HeaderItem(`$condition`))
                // The count header appears only for a non-empty list. For example, three posts
                // under condition c give HeaderItem(c), ArticleHeaderItem(c, 3, sortOrder), then
                // the three posts.
                if (data != null && data.isNotEmpty()) {
                    val count = data.size
                    val sort = `this_fetchByCategory`.sortOrder
                    result.add(ArticleHeaderItem(`$condition`, count, sort))
                }
                data?.let { result.addAll(it) }
                // The result list is set before the loading flag is cleared to false.
                `this_fetchByCategory`.resultState.setValue(result)
                `this_fetchByCategory`.loadingState.setValue(false)
                return Unit
            }
            4 -> {
                val `$this_doOnCancel` = `$captured0` as AnimationHost
                val `$isLoading` = `$captured1` as MutableStateHolder
                val it = value as Throwable
                // The loading flag is cleared only when the host reports it is not running. A call
                // that arrives while it is still running leaves the flag unchanged.
                if (!(`$this_doOnCancel`.isRunning())) {
                    `$isLoading`.setValue(false)
                }
                return Unit
            }
            5 -> {
                val `$zorder` = `$captured0` as PendingRequestHolder
                val `$emitter` = `$captured1` as RequestCallbackHolder
                val it = value as LayoutKey
                // The LayoutKey argument is unused. Disposing and then nulling the field, and
                // completing and then nulling the completable, means a repeated call finds both
                // fields null and does nothing.
                val disposable = `$zorder`.disposable
                if (disposable != null) disposable.dispose()
                `$zorder`.disposable = null
                val completable = `$emitter`.completable
                if (completable != null) completable.onSuccess(Unit)
                `$emitter`.completable = null
                return Unit
            }
            6 -> {
                val `$this_addOnGlideListener` = `$captured0` as CoroutineScope2
                val `$this` = `$captured1` as ImageLoadWorker
                val outline = value as ResponseModel
                // Launches a SwitchingSuspendLambda built from the response and the worker in the
                // captured scope. This branch returns Unit without waiting for it.
                CoroutineLauncher.launch(`$this_addOnGlideListener`, null, SwitchingSuspendLambda(outline, `$this`, null, 8), 3)
                return Unit
            }
            7 -> {
                val `$provider` = `$captured0` as ViewBinder
                val `$proxy` = `$captured1` as ShaderRef
                val imageState = value as ImageLoadState
                // getPainter is called and its result is discarded before the load is started.
                imageState.getPainter()
                // Draws using the captured ViewBinder directly as the target.
                ImageDrawHelper.load(imageState, `$provider`, `$proxy`, 0f, null, 60)
                return Unit
            }
            8 -> {
                val `$host` = `$captured0` as ImageHolder
                val `$emitter` = `$captured1` as ShaderRef
                val imageState = value as ImageLoadState
                imageState.getPainter()
                // This is the same as the previous branch except that the target is the holder's
                // imageView rather than a binder.
                ImageDrawHelper.load(imageState, `$host`.imageView, `$emitter`, 0f, null, 60)
                return Unit
            }
            9 -> {
                val `$disposable` = `$captured0` as PendingRequests
                val `$placeholderRes` = `$captured1` as ClickListener
                val it = value as Throwable
                // When called with a Throwable, the captured ClickListener is added to the
                // holder's requests collection.
                `$disposable`.requests.add(`$placeholderRes`)
                return Unit
            }
            10 -> {
                val `$this_applyEachAnd` = `$captured0` as ItemMatcher
                val `$matched` = `$captured1` as MatchFlag
                val predicate = value as FilterPredicate
                val tmp0 = `$this_applyEachAnd`
                val lastMatch = predicate.matches(tmp0)
                // The flag accumulates with OR, so once any predicate matches it stays true. The
                // branch returns the negation. For predicates that return false and then true,
                // successive calls return true and then false.
                `$matched`.matched = `$matched`.matched or lastMatch
                val tmp1 = !`$matched`.matched
                return tmp1
            }
            11 -> {
                val `$highlighter` = `$captured0` as FilterCriteria
                val `$matched` = `$captured1` as MatchFlag
                val predicate2 = value as FilterPredicate
                val tmp0 = `$highlighter`
                // Works like the ItemMatcher branch, but each predicate is tested with
                // matchesCriteria against the captured FilterCriteria.
                val lastMatch = predicate2.matchesCriteria(tmp0)
                `$matched`.matched = `$matched`.matched or lastMatch
                val tmp1 = !`$matched`.matched
                return tmp1
            }
            12 -> {
                // Passes the fragment, its binding and the nullable status to the fragment's
                // handler and returns its result.
                return DeviceDetailFragment.onDeviceStatusChanged(
                    `$captured0` as DeviceDetailFragment,
                    `$captured1` as DeviceDetailBinding,
                    value as Boolean?
                )
            }
            13 -> {
                // Passes the captured cache and editor together with the IOException to Editor.a
                // and returns its result.
                return DiskLruCache.Editor.a(
                    `$captured0` as DiskLruCache,
                    `$captured1` as DiskLruCache.Editor,
                    value as IOException
                )
            }
            14 -> {
                val `$this_nestedScroll` = `$captured0` as Flow3
                val `$this_scrollableContainer` = `$captured1` as ClickableNode
                val dragEvent = value as MotionEventHolder
                // The packed drag value is scaled by -1 when the container is reversed, or by 1
                // otherwise.
                val delta = PackedFloats.scale(dragEvent.packedValue, if (`$this_scrollableContainer`.reversed) -1f else 1f)
                val orientation = `$this_scrollableContainer`.orientation
                val isVertical = orientation == ColorMode.Vertical
                val invoke = ScrollDefaults.instance
                // The packed Long holds two floats. Vertical orientation takes the low 32 bits and
                // any other orientation takes the high 32 bits, and fromBits reinterprets those
                // bits as a Float.
                val floatValue = Float.fromBits((if (isVertical) delta and 4294967295L else delta shr 32).toInt())
                val type = `$this_nestedScroll`.kind
                // Kind 0 routes a converted delta through ScrollDispatcher to the state holder's
                // target. Any other kind hands the raw float to ScreenViewModel.onScroll. The
                // delegate's runtime type must agree with kind, or the cast throws.
                when (type) {
                    0 -> {
                        val it = `$this_nestedScroll`.delegate as ScrollStateHolder
                        ScrollDispatcher.dispatch(it.target, it.deltaFor(floatValue))
                    }
                    else -> {
                        val it = `$this_nestedScroll`.delegate as ScreenViewModel
                        it.onScroll(floatValue)
                    }
                }
                return Unit
            }
            15 -> {
                val `$this_initColumnRecyclerView` = `$captured0` as List<ArticleModel>
                val `$isLoading` = `$captured1` as MutableStateHolder
                val lazy = value as LazyItemsBuilder
                // Registers a single block of count lazy items that share one key provider and one
                // content lambda. The loading holder is captured into the content, and an empty
                // list registers zero items.
                val count = `$this_initColumnRecyclerView`.size
                val key = ItemProvider(`$this_initColumnRecyclerView`, 1)
                val contentType = ItemContent(`$this_initColumnRecyclerView`, `$isLoading`)
                val itemContent = ComposableLambdaHolder(802480018, true, contentType)
                val item = LazyItemEntry(null, key, itemContent)
                lazy.itemState.addItems(count, item)
                return Unit
            }
            16 -> {
                // Passes the fragment, its binding and the ticket list to the fragment's handler
                // and returns its result.
                return EventDetailFragment.onTicketListChanged(
                    `$captured0` as EventDetailFragment,
                    `$captured1` as EventDetailBinding,
                    value as List<TicketModel>
                )
            }
            17 -> {
                // Passes the captured ticket list, the view model and the loaded event list to the
                // view model's handler and returns its result.
                return EventViewModel.onMyTicketListLoaded(
                    `$captured0` as List<TicketModel>,
                    `$captured1` as EventViewModel,
                    value as List<EventListModel>
                )
            }
            18 -> {
                // Passes the captured map-event list, the view model and the loaded event list to
                // onTicketsLoaded and returns its result.
                return EventViewModel.onTicketsLoaded(
                    `$captured0` as ArrayList<MapEventModel>,
                    `$captured1` as EventViewModel,
                    value as List<EventListModel>
                )
            }
            19 -> {
                val `$adListener` = `$captured0` as M
                val `$this_apply` = `$captured1` as ExploreMoreWidgetController
                val it = value as String
                // The clicked string is forwarded first, and only then is the widget removed from
                // the controller.
                `$adListener`.onOrganicClick(it)
                `$this_apply`.removeWidget()
                return Unit
            }
            20 -> {
                val `$this_universalCatch` = `$captured0` as RippleSpec
                val `$cb` = `$captured1` as ProgressCallback
                val it = value as Throwable
                // Works like branch 0, but the captured RippleSpec handles the error with a
                // ProgressCallback.
                `$this_universalCatch`.handle(`$cb`)
                return Unit
            }
            21 -> {
                // Resolves a typeface for the task's family, weight and style. Only a
                // FontListFamily goes through font matching and caching. Any other family leaves
                // result null and is resolved by the platform lookup after this block.
                val `$this_createDefaultTypefaceLoader` = `$captured0` as FontFetcher
                val `$task` = `$captured1` as FontRequestState
                val `$this_fromURL` = value as Function1<Any, Any?>
                val listResolver = `$this_createDefaultTypefaceLoader`.listResolver
                val platformLoader = `$this_createDefaultTypefaceLoader`.platformLoader
                val fallback = `$this_createDefaultTypefaceLoader`.fallback
                val family = `$task`.family
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    var fonts: List<ResourceFontSpec> = family.fonts
                    val weight = `$task`.weight
                    val style = `$task`.style
                    // The first attempt looks for fonts whose weight and style both equal the
                    // request.
                    var matches: List<ResourceFontSpec> = fonts.filter { it.weight == weight && it.style == style }
                    // With no exact match, the candidates narrow to fonts of the requested style
                    // when any exist, otherwise all fonts are kept. A weight is then chosen by
                    // nearness.
                    if (matches.isEmpty()) {
                        val sameStyle = fonts.filter { it.style == style }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        val target = weight.value
                        // Which side of the thresholds the requested weight falls on decides
                        // whether lighter or heavier weights win.
                        if (weight.compareTo(FontWeightSpec.LOWER_THRESHOLD) < 0) {
                            // Below the lower threshold: prefer the closest lighter weight
                            var below: FontWeightSpec? = null
                            var above: FontWeightSpec? = null
                            for (font in fonts) {
                                val candidate = font.weight
                                val candidateValue = candidate.value
                                // Here below tracks the heaviest weight under the target and above
                                // tracks the lightest weight over it. An exact weight sets both
                                // and ends the scan.
                                if (candidateValue < target) {
                                    if (below == null || candidateValue > below.value) below = candidate
                                } else if (candidateValue > target) {
                                    if (above == null || candidateValue < above.value) above = candidate
                                } else {
                                    below = candidate
                                    above = candidate
                                    break
                                }
                            }
                            // The heavier weight is used only when no lighter one exists. For
                            // example, a target below the lower threshold with fonts at 500 and
                            // 700 chooses 500. If the font list is empty, both sides are null and
                            // the filter yields no matches, which leads to the fallback further
                            // down.
                            val chosen = below ?: above
                            matches = fonts.filter { it.weight == chosen }
                        } else {
                            val upper = FontWeightSpec.UPPER_THRESHOLD
                            // For weights above the upper threshold, the scan is the same but the
                            // heavier neighbour wins. For example, weights 400 and 800 around such
                            // a target choose 800.
                            if (weight.compareTo(upper) > 0) {
                                // Above the upper threshold: prefer the closest heavier weight
                                var below: FontWeightSpec? = null
                                var above: FontWeightSpec? = null
                                for (font in fonts) {
                                    val candidate = font.weight
                                    val candidateValue = candidate.value
                                    if (candidateValue < target) {
                                        if (below == null || candidateValue > below.value) below = candidate
                                    } else if (candidateValue > target) {
                                        if (above == null || candidateValue < above.value) above = candidate
                                    } else {
                                        below = candidate
                                        above = candidate
                                        break
                                    }
                                }
                                val chosen = above ?: below
                                matches = fonts.filter { it.weight == chosen }
                            } else {
                                // Between the thresholds: look up to the upper threshold first
                                var below: FontWeightSpec? = null
                                var above: FontWeightSpec? = null
                                for (font in fonts) {
                                    val candidate = font.weight
                                    // Between the thresholds, only weights at or below
                                    // UPPER_THRESHOLD are considered, and the nearest heavier one
                                    // is taken before a lighter one.
                                    if (candidate.value <= upper.value) {
                                        val candidateValue = candidate.value
                                        if (candidateValue < target) {
                                            if (below == null || candidateValue > below.value) below = candidate
                                        } else if (candidateValue > target) {
                                            if (above == null || candidateValue < above.value) above = candidate
                                        } else {
                                            below = candidate
                                            above = candidate
                                            break
                                        }
                                    }
                                }
                                val chosen = above ?: below
                                matches = fonts.filter { it.weight == chosen }
                                // If no weight at or below the upper threshold exists, the search
                                // repeats over weights at or above UPPER_THRESHOLD, again
                                // preferring the nearest heavier one.
                                if (matches.isEmpty()) {
                                    val lower: FontWeightSpec? = FontWeightSpec.UPPER_THRESHOLD
                                    var belowHeavy: FontWeightSpec? = null
                                    var aboveHeavy: FontWeightSpec? = null
                                    for (font in fonts) {
                                        val candidate = font.weight
                                        if (lower == null || candidate.value >= lower.value) {
                                            val candidateValue = candidate.value
                                            if (candidateValue < target) {
                                                if (belowHeavy == null || candidateValue > belowHeavy.value) belowHeavy = candidate
                                            } else if (candidateValue > target) {
                                                if (aboveHeavy == null || candidateValue < aboveHeavy.value) aboveHeavy = candidate
                                            } else {
                                                belowHeavy = candidate
                                                aboveHeavy = candidate
                                                break
                                            }
                                        }
                                    }
                                    val chosenHeavy = aboveHeavy ?: belowHeavy
                                    matches = fonts.filter { it.weight == chosenHeavy }
                                }
                            }
                        }
                    }
                    val cache = listResolver.cache
                    val pair: Pair<List<Any?>?, Any?>
                    // Only the first of the matching fonts is loaded and styled.
                    if (matches.size > 0) {
                        val font = matches[0]
                        var loaded: Any? = null
                        var found = false
                        // The cache is read and written under cache.lock, while loading the font
                        // itself runs outside the lock.
                        synchronized(cache.lock) {
                            val key = FontCacheKey(font)
                            // Successful results are checked before the failures store. A hit in
                            // either one counts as found, and a failure hit leaves loaded as null.
                            var hit = cache.results.get(key) as CachedResult?
                            if (hit == null) {
                                hit = cache.failures.lookup(key) as CachedResult?
                            }
                            if (hit != null) {
                                loaded = hit.value
                                found = true
                            }
                        }
                        if (!found) {
                            loaded = try {
                                val context: Context = platformLoader.context
                                if (font is ResourceFontSpec) {
                                    val typeface: Typeface = ResourceFontLoader.load(font.resId, context)
                                    val settings = font.variationSettings
                                    // Variation settings are applied only on API 26 and above.
                                    // Older versions return the typeface exactly as loaded.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        TypefaceVariations.apply(typeface, settings, context)
                                    } else {
                                        typeface
                                    }
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                // If the load throws, the task's fallback value takes its place,
                                // and that value is then cached under the font's key like a
                                // successful load.
                                fallback.invoke(`$task`)
                            }
                            val key = FontCacheKey(font)
                            // Failed loads are remembered separately so they are not retried
                            synchronized(cache.lock) {
                                if (loaded == null) {
                                    cache.failures.store(key, CachedResult(null))
                                } else {
                                    cache.results.put(key, CachedResult(loaded))
                                }
                            }
                        }
                        // A null load, whether it came from a cached failure or a fresh one, is
                        // replaced by the fallback before styling.
                        val typefaceOrFallback = loaded ?: fallback.invoke(`$task`)
                        val styled = TypefaceStyler.applyStyle(`$task`.options, typefaceOrFallback, font, `$task`.weight, `$task`.style)
                        pair = Pair(null, styled)
                    } else {
                        // When no font matched, the fallback value is used directly and no styling
                        // is applied.
                        pair = Pair(null, fallback.invoke(`$task`))
                    }
                    val pending = pair.first
                    val resolved = pair.second
                    if (pending == null) {
                        result = ReadyTypefaceResult(resolved, true)
                    } else {
                        val cacheRef = listResolver.cache
                        val asyncTask = AsyncFontTask(pending, resolved, `$task`, cacheRef, `$this_fromURL`, platformLoader)
                        val scope = listResolver.scope
                        val start = LaunchMode.DEFAULT
                        CoroutineLauncher.launch(scope, null, SwitchingSuspendTask(asyncTask, null, 11), 1)
                        result = PendingTypefaceResult(asyncTask)
                    }
                }
                // This is reached for families that are not a FontListFamily.
                if (result == null) {
                    val platform = `$this_createDefaultTypefaceLoader`.platformResolver.instance as PlatformTypefaces
                    val requestedFamily = `$task`.family
                    val requestedStyle = `$task`.style
                    val requestedWeight = `$task`.weight
                    val ready: ReadyTypefaceResult?
                    if (requestedFamily != null && requestedFamily !is DefaultFamily) {
                        if (requestedFamily is GenericFamily) {
                            ready = ReadyTypefaceResult(platform.createNamed(requestedFamily, requestedWeight, requestedStyle), true)
                        } else if (requestedFamily is LoadedFamily) {
                            ready = ReadyTypefaceResult(requestedFamily.typefaceHolder.typeface as Typeface, true)
                        } else {
                            ready = null
                        }
                    } else {
                        ready = ReadyTypefaceResult(platform.createDefault(requestedStyle, requestedWeight), true)
                    }
                    if (ready != null) {
                        result = ready
                    } else {
                        // Reports "Could not load font" through Checks.fail. If that call returns,
                        // the result stays null.
                        Checks.fail("Could not load font")
                        result = null
                    }
                }
                return result
            }
            22 -> {
                val `$this_delay` = `$captured0` as HandlerHolder
                val `$runnable` = `$captured1` as DelayedRunnable
                val it = value as Throwable
                // When invoked with a Throwable, removes the pending runnable from the Handler so
                // the delayed run does not happen.
                `$this_delay`.handler.removeCallbacks(`$runnable`)
                return Unit
            }
            23 -> {
                val `this$0` = `$captured0` as IndexViewModel
                val dateText = `$captured1` as String
                val followed = value as List<ArticlePost>?
                val current = `this$0`.allItems.value as Pair<*, *>?
                if (current != null) {
                    val newList = mutableListOf<IndexItemUiModel>()
                    // Items are copied up to, but not including, the first header with a non-empty
                    // subtitle. Headers with a null or empty subtitle are kept. Since the header
                    // added below always has a subtitle, a later run cuts the list at that header
                    // and rebuilds everything after it.
                    for (item in current.first as Iterable<IndexItemUiModel>) {
                        if (item.viewType == IndexItemUiModel.ViewType.HEADER.intValue) {
                            val subtitle = (item as IndexItemUiModel.Header).subtitle
                            if (!subtitle.isNullOrEmpty()) break
                        }
                        newList.add(item)
                    }
                    // The subtitle is the date text followed by a midnight time, " 00:00:00".
                    val headerSubtitle = "${dateText} 00:00:00"
                    newList.add(IndexItemUiModel.Header(0, "Indeks Berita", headerSubtitle, 1, null))
                    if (followed != null) {
                        // The followed posts are also appended to extraItems, which this branch
                        // adds to without clearing.
                        `this$0`.extraItems.addAll(followed)
                        newList.addAll(followed)
                    }
                    // A loading item always closes the rebuilt list, even when followed is null.
                    newList.add(IndexItemUiModel.LoadingItem())
                    `this$0`.items = newList
                    // The new list is assigned to items before publish is called.
                    `this$0`.publish()
                }
                return Unit
            }
            24 -> {
                val `$disposable` = `$captured0` as ObserverHolder
                val `$action` = `$captured1` as ObserverCallback
                val it = value as ResultValue
                // Subscribes the action to the observable, then marks the state as true.
                `$disposable`.observable.subscribe(`$action`)
                `$disposable`.state.setValue(true)
                // Returns a ClosureFunction with id 0 that holds the same holder and action.
                return ClosureFunction(0, `$disposable`, `$action`)
            }
            25 -> {
                val `this$0` = `$captured0` as InterestArticleListFragment
                val `$view` = `$captured1` as View
                val list = value as List<ArticleModel>
                val adapter = `this$0`.adapter.value as InterestArticleAdapter
                // The adapter receives a new ArrayList copy, not the incoming list instance.
                adapter.submitList(ArrayList(list))
                // The delayed transition runs only on the first load, and only when the parent is
                // a ViewGroup. firstLoad is cleared either way, so the transition is attempted at
                // most once.
                if (`this$0`.firstLoad) {
                    val findViewById = `$view`.parent.let { if (it is ViewGroup) it else null }
                    if (findViewById != null) {
                        TransitionHelper.beginDelayedTransition(findViewById, GdprRunnable(0, findViewById, `this$0`))
                    }
                    `this$0`.firstLoad = false
                }
                return Unit
            }
            26 -> {
                val `$this_getRefresh` = `$captured0` as SpanLayoutSource
                val `$accumulate` = `$captured1` as PagingFunction
                val it = value as Int
                // Turns one loaded page into (index, OffsetValue) pairs. Indices count up from the
                // page's startIndex, and offset is the running sum of earlier counts. For example,
                // startIndex 5 with counts 2 and 3 yields index 5 with sizeAt(0, 2) and index 6
                // with sizeAt(2, 3). An empty sizes list yields an empty list.
                val tmp = `$this_getRefresh`.loadPage(it)
                var currentIndex = tmp.startIndex
                val sizes = tmp.sizes
                val intCounter = `$accumulate`
                var offset = 0
                val list = mutableListOf<Pair<Int, OffsetValue>>()
                for (item in sizes) {
                    val count = item.count.toInt()
                    val index = Integer.valueOf(currentIndex)
                    val size = intCounter.sizeAt(offset, count)
                    val tmp = OffsetValue(size)
                    list.add(Pair(index, tmp))
                    currentIndex++
                    offset += count
                }
                return list
            }
            27 -> {
                val `$this_getRefresh` = `$captured0` as PagingFunction
                val `this$0` = `$captured1` as PagingAdapter
                val it = value as Int
                val pagingSource = `$this_getRefresh`.pagingSource as SpanLayoutSource
                val slotCount = pagingSource.slotCount
                // The span from spanFor(it) serves as both the count passed to loadItems and the
                // range for sizeAt(0, bucket). The start offset is always 0.
                val bucket = pagingSource.spanFor(it)
                return `this$0`.loadItems(it, 0, bucket, `$this_getRefresh`.sizeAt(0, bucket), `this$0`.placementContext)
            }
            28 -> {
                val `$accumulator` = `$captured0` as MapHolder
                val `$properties` = `$captured1`
                val it = value as ResultValue
                // The properties value is passed to register as-is, without a cast.
                `$accumulator`.registry.register(`$properties`)
                // Returns a ClosureFunction with id 1 that holds the same accumulator and
                // properties.
                return ClosureFunction(1, `$accumulator`, `$properties`)
            }
            else -> {
                // Every id not listed above lands here. It builds a MapHolder from the owner, the
                // argument cast to a nullable map, and the saved content.
                val `$this_createViewModel` = `$captured0` as MapFunctionOwner
                val `$provider` = `$captured1` as SavedMapContent
                return MapHolder(`$this_createViewModel`, value as Map<String?, Any?>?, `$provider`)
            }
        }
    }
}
