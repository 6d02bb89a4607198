/*
 * Builds and pages the home index feed as a list of IndexItem rows published through LiveData.
 * update() does a full load: it requests a short-video preview and page 1 of the index, then TV
 * channel data, and assembles header, ad, story, popular, sorotan and latest rows in a fixed
 * order, with banner ViewGroups taken one at a time from a queue refilled from googleBannerAdList.
 * loadMore() then slices further ten-article pages from the cached latestList, and once that list
 * is used up loadMore2() fetches older articles by date. A coroutine started by
 * runBackgroundUpdate() rebuilds page 1 every five minutes into updatedData and reports how many
 * articles are new through backgroundNewData. applyUpdate() then publishes that prepared list and
 * resets the paging state.
 */
package com.belneza.kompas.official.index

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belneza.kompas.official.util.AdPolicy
import com.belneza.kompas.official.util.BackgroundUpdate
import com.belneza.kompas.official.util.ErrorReporter
import g3.AppConfig
import java.util.ArrayDeque
import ji.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import o1.IndexDataSource
import o1.IndexItem
import x1.WidgetDataSource
import x2.ShortDataSource

/**
 * Takes three data sources: IndexDataSource for the page, by-date and older-article loads,
 * WidgetDataSource for the TV channel row, and ShortDataSource for the short-video preview.
 */
class IndexViewModel(
    private val dataSource: IndexDataSource,
    private val dataSourceWidget: WidgetDataSource,
    private val dataSourceShort: ShortDataSource
) : ViewModel() {

    /**
     * Index of the first latest-news row: contents.size read just after the "Hari Ini" header is
     * appended, so it points at the row that follows that header.
     */
    var targetScroll: Int = 0
    /**
     * Set to true only when update() fails to load the page; update() and applyUpdate() clear it
     * again.
     */
    var updateError: Boolean = false

    /**
     * Row index just past the last Popular row, since it is read after up to five Popular rows are
     * added. Example: Popular rows at 8..12 give 13.
     */
    var nativeAdPosition: Int = 0

    /**
     * Reset to BackgroundUpdate(false, 0, null) at the start of every background cycle, then
     * replaced by updateBackground() with the count of new articles.
     */
    val backgroundNewData = MutableLiveData<BackgroundUpdate>()
    /**
     * The background refresh loop; it is null before runBackgroundUpdate() runs and after
     * stopBackgroundUpdate() cancels it.
     */
    private var job: Job? = null

    /**
     * Stays true from the start of update() until one of its load callbacks publishes the rows;
     * update() returns early while it is true, so overlapping full reloads are dropped.
     */
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = loading

    /**
     * Holds the displayed rows plus a flag. The update(), loadMore() and loadMore2() paths publish
     * true; applyUpdate() and removeItem() publish false.
     */
    private val data = MutableLiveData<Pair<List<IndexItem>, Boolean>>()
    val dataState: LiveData<Pair<List<IndexItem>, Boolean>> get() = data

    /**
     * Assigned only by updateBackground() and by getLatestByDate() on success. applyUpdate() reads
     * it, so applyUpdate() must run only after one of these has assigned it.
     */
    private lateinit var updatedData: MutableList<IndexItem>
    /**
     * The complete latest-article list behind updatedData; applyUpdate() copies it into
     * latestList, so loadMore() then pages over the new articles.
     */
    private val updatedLatestList = ArrayList<IndexItem.Article>()

    /**
     * Becomes true when loadMore() reaches the last article of latestList; that in turn sets
     * runLoadMore2.
     */
    private var latestListEnd = false
    /**
     * Page 1 is the first ten latest articles, indexes 0..9, which update() renders itself.
     * loadMore() takes indexes currentPage*10 until (currentPage+1)*10, so page 1 gives 10..19,
     * and then increments the value.
     */
    var currentPage = 1
    /**
     * Videos are consumed one after every tenth latest article; each page load replaces the
     * contents when it returns a non-null list.
     */
    private val kompasTvVideosQueue = ArrayDeque<IndexItem.KompasTv>()
    /**
     * Every latest article from the last full load; update() renders only the first ten, and
     * loadMore() slices the rest.
     */
    private val latestList = ArrayList<IndexItem.Article>()
    /**
     * loadMoreByDate() receives this value; it is set from the last article that loadMore()
     * reaches and then from the last article of each loadMore2() result.
     */
    private var lastDate = ""
    /**
     * Set to false when loadMore2() starts and to true only when that load fails.
     */
    val loadMoreState = MutableLiveData<Boolean>()
    /**
     * Pool of ad views filled outside this class. Each build copies it into googleBannerAdQueue,
     * so the same views come back on every rebuild, while within one build each view is polled at
     * most once.
     */
    val googleBannerAdList: MutableList<ViewGroup> = ArrayList()
    private val googleBannerAdQueue = ArrayDeque<ViewGroup>()
    /**
     * Set to true once loadMore() has reached the end of latestList; update() and applyUpdate()
     * reset it to false.
     */
    var runLoadMore2 = false
    /**
     * Mirrors whether AppConfig.Widget.text() was non-blank at the last page build.
     */
    var widgetEnabled = false

    /**
     * Each entry is contents.size - 1 taken just before a Regular row is appended, so it is the
     * index of the row before that Regular row. Example: Header at 5, Lead at 6, then the first
     * Regular records 6 and lands at 7. Duplicates are skipped, and every build clears the list.
     */
    var indexingMediumHeadline = mutableListOf<Int>()

    /**
     * Sized to the full short-video list; each slot holds that video's id at the same index, or
     * null when the video or its id is null.
     */
    var listVideoId: Array<String?>? = null
    var listAllVideoShort: List<IndexItem.Short> = emptyList()

    /**
     * Rebuilds page 1 without touching data, following the same row order as update() with some
     * differences. The WidgetList row is always added, TV and short rows are left out, and only
     * the first ad also checks canShowAds(). It counts the latest articles whose ids are not yet
     * in latestList.
     */
    private fun updateBackground() {

        // Stays 0 when latestNews is null, so that case reports no update.
        var size = 0
        googleBannerAdQueue.clear()
        // Refills the queue from the full pool so this build can hand out each ad view once.
        googleBannerAdQueue.addAll(googleBannerAdList.toList())

        indexingMediumHeadline.clear()

        dataSource.loadPage(
            1,
            onSuccess = { kompasTvVideos, editorialTopStories, popularNews, latestNews, sorotan, widget, lead, subscriptionWidget, todayIndicator ->
                val contents = arrayListOf<IndexItem>()
                if (kompasTvVideos != null) {
                    kompasTvVideosQueue.clear()
                    // The previous queue is replaced only when new videos arrived; otherwise the
                    // leftover videos stay queued.
                    kompasTvVideosQueue.addAll(kompasTvVideos)
                }

                // ad and subscription
                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                    // poll() returns null on an empty queue, so an ad slot without a view is
                    // skipped.
                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                }
                val widgetEnabled = AppConfig.Widget.text()
                if (widgetEnabled.isNotBlank()) {
                    // A widget whose text contains "subscription" appears only for users who are
                    // not ad-free; any other non-blank widget text is always shown.
                    if (widgetEnabled.contains("subscription")) {
                        if (!AdPolicy.isAdFree()) contents.add(IndexItem.Subscription(widgetEnabled))
                    } else contents.add(IndexItem.Subscription(widgetEnabled))
                }
                this@IndexViewModel.widgetEnabled = widgetEnabled.isNotBlank()

                lead?.let { contents.add(it) }
                contents.add(IndexItem.WidgetList(widget))

                // editorial top stories
                if (editorialTopStories != null) {
                    contents.add(IndexItem.Header("Editorial Top Stories", ""))

                    // The first editorial story becomes the Lead row and the others become Regular
                    // rows.
                    editorialTopStories.forEachIndexed { index, article ->
                        when (index) {
                            0 -> {
                                contents.add(IndexItem.Lead(article))
                            }
                            else -> {

                                // Records the row before this Regular row; the check keeps the
                                // position from being stored twice.
                                if (!indexingMediumHeadline.contains(contents.size - 1)) {
                                    indexingMediumHeadline.add(contents.size - 1)
                                }

                                contents.add(IndexItem.Regular(article))
                            }
                        }
                    }
                }

                if (!AdPolicy.isAdFree()) {
                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                }

                subscriptionWidget?.let {
                    contents.add(subscriptionWidget)
                }

                if (popularNews != null) {
                    contents.add(IndexItem.Header("Terpopuler", ""))

                    // Only the first five popular items are shown, ranked 1..5 through newIndex.
                    popularNews.forEachIndexed { index, item ->
                        val newIndex = index + 1
                        when (index) {
                            in 0..4 -> contents.add(
                                IndexItem.Popular(
                                    "terpopuler", newIndex, item.date, item.url, item.category, item.imageUrl, item.id, item.author
                                )
                            )
                            else -> null
                        }
                    }
                    nativeAdPosition = contents.size
                }

                // sorotan
                if (sorotan != null && sorotan.isNotEmpty()) {
                    contents.add(IndexItem.Header("Sorotan", ""))

                    // Indexes 0..3 become Regular rows with an empty title. Index 4 and indexes 6
                    // and above fall to the else branch as Popular rows, and index 5 gets an ad
                    // before its Popular row. Example: six items give four Regular rows, then
                    // Popular, Ad and Popular.
                    sorotan.forEachIndexed { index, article ->
                        when (index) {
                            in 0..3 -> {
                                if (!indexingMediumHeadline.contains(contents.size - 1)) {
                                    indexingMediumHeadline.add(contents.size - 1)
                                }

                                contents.add(
                                    IndexItem.Regular(

                                        IndexItem.Article(
                                            "",
                                            article.date,
                                            article.url,
                                            article.category,
                                            article.imageUrl,
                                            article.id,
                                            article.author
                                        )
                                    )
                                )
                            }
                            5 -> {
                                if (!AdPolicy.isAdFree()) googleBannerAdQueue.poll()?.let {
                                    contents.add(
                                        IndexItem.Ad(
                                            it
                                        )
                                    )
                                }

                                contents.add(
                                    IndexItem.Popular(
                                        "sorotan", 0, article.date, article.url,
                                        article.category, article.imageUrl, article.id, article.author
                                    )
                                )
                            }
                            else -> {
                                contents.add(
                                    IndexItem.Popular(
                                        "sorotan", 0, article.date, article.url,
                                        article.category, article.imageUrl, article.id, article.author
                                    )
                                )
                            }
                        }
                    }
                }

                if (!AdPolicy.hidesDivider()) {
                    // The divider is left out when AdPolicy.hidesDivider() is true.
                    contents.add(IndexItem.Divider())
                }

                if (latestNews != null) {
                    contents.add(IndexItem.Header("Hari Ini", todayIndicator))

                    // Read right after the "Hari Ini" header, so it marks the first latest
                    // article.
                    targetScroll = contents.size

                    // Keeps the articles whose id matches nothing in latestList. Example:
                    // latestList holds ids A and B, and latestNews holds A, B, C and D, so two are
                    // new.
                    val newLatest = latestNews.filter { newNews -> latestList.none { it.id == newNews.id } }

                    size = newLatest.size

                    updatedLatestList.clear()
                    // Keeps the whole fetched list, not only the new articles, because
                    // applyUpdate() replaces latestList with it.
                    updatedLatestList.addAll(latestNews)

                    // Only the first ten articles are rendered, with an ad after the fifth and a
                    // queued video after the tenth.
                    latestNews.forEachIndexed { index, article ->
                        val newIndex = index + 1
                        when (index) {
                            in 0..9 -> {
                                contents.add(article)

                                when (newIndex) {
                                    5 -> {
                                        if (!AdPolicy.isAdFree()) {
                                            googleBannerAdQueue.poll()?.let {
                                                contents.add(IndexItem.Ad(it))
                                            }
                                        }
                                    }
                                }

                                // Within indexes 0..9 this is true only for the tenth article.
                                if (newIndex % 10 == 0) {
                                    val video = kompasTvVideosQueue.poll()
                                    video?.let { contents.add(it) }
                                }
                            }
                            else -> null
                        }
                    }
                }

                contents.add(IndexItem.Footer())

                updatedData = contents

                if (size != 0) {
                    // Hands over the count and the built rows; the rows reach the screen only when
                    // applyUpdate() publishes updatedData.
                    backgroundNewData.value = BackgroundUpdate(true, size, contents)

                    // Stops the loop when exactly 60 articles are new.
                    if (size == 60) stopBackgroundUpdate()
                } else backgroundNewData.value = BackgroundUpdate(false, 0, null)
            },
            onError = { throwable ->
                ErrorReporter.log("Home/Index Background", throwable)
            })
    }

    /**
     * Publishes the rows prepared in updatedData without a network call. It resets paging in the
     * same way as update(), so loadMore() starts again at page 1 over updatedLatestList.
     */
    fun applyUpdate() {

        Logger.i("Index list update")

        // manage query
        currentPage = 1
        lastDate = ""

        latestListEnd = false
        runLoadMore2 = false

        latestList.clear()
        if (updateError) updateError = false
        latestList.addAll(updatedLatestList)

        // Published with the flag false, unlike the update() path.
        data.value = Pair(updatedData, false)
    }

    /**
     * Replaces the latest-news section with the articles for date. Background updates are stopped
     * first, so a later cycle cannot overwrite the updatedData built here.
     */
    fun getLatestByDate(date: String) {
        stopBackgroundUpdate()
        dataSource.loadByDate(
            date,
            onSuccess = { newData ->
                data.value?.let { oldData ->
                    val freshData = mutableListOf<IndexItem>()

                    // This header's subtitle is non-empty, so a later call's copy loop stops at it
                    // as well.
                    val dataHeader = IndexItem.Header("Indeks Berita", "$date 00:00:00")

                    // Copies the current rows up to, but not including, the first header with a
                    // non-empty subtitle. In the page builders only the "Hari Ini" header can have
                    // one, so the rows above the latest section are kept. Nothing happens when
                    // data holds no value yet.
                    loop@ for (item in oldData.first) {
                        when (item.type) {
                            IndexItem.Type.HEADER.code -> {
                                if (!(item as IndexItem.Header).subtitle.isNullOrEmpty()) break@loop
                                else freshData.add(item)
                            }
                            else -> freshData.add(item)
                        }
                    }
                    freshData.add(dataHeader)
                    updatedLatestList.clear()
                    // A null result leaves the section with only the header and the footer.
                    newData?.let {
                        updatedLatestList.addAll(it)
                        // Ten articles are shown now; the rest stay in updatedLatestList for
                        // loadMore().
                        freshData.addAll(it.take(10))
                    }
                    freshData.add(IndexItem.Footer())

                    updatedData = freshData

                    // Publishes freshData and points latestList at the by-date articles.
                    applyUpdate()
                }
            },
            onError = { error ->
                ErrorReporter.log("Home/Index Latest by Date", error)
            }
        )
    }

    /**
     * Appends the next ten articles of latestList in front of the last row of the list, which is
     * the footer. Ad slots depend on the position in latestList: page 1 covers filterIndex 11..20
     * and gets ads after 15 and 20. Page 2 covers 21..30 and gets an ad after 25, and later pages
     * get none.
     */
    fun loadMore() {

        Logger.i("Load more index list, currentPage: $currentPage")

        val contents = ArrayList<IndexItem>()

        latestList.forEachIndexed { index, article ->
            val filterIndex = index + 1
            // With currentPage 2 this picks indexes 20..29.
            if (index >= currentPage * 10 && index < (currentPage + 1) * 10) {
                contents.add(article)

                when (filterIndex) {
                    5 -> {
                        if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                            // poll() takes the ad off the queue, so each ad slot here gets its own
                            // ViewGroup, as in the page builders.
                            val ad = googleBannerAdQueue.poll()
                            if (ad != null) {
                                contents.add(IndexItem.Ad(ad))
                            }
                        }
                    }
                    10 -> {
                        if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                            val ad = googleBannerAdQueue.poll()
                            if (ad != null) {
                                contents.add(IndexItem.Ad(ad))
                            }
                        }
                    }
                    15 -> {
                        if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                            val ad = googleBannerAdQueue.poll()
                            if (ad != null) {
                                contents.add(IndexItem.Ad(ad))
                            }
                        }
                    }
                    20 -> {
                        if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                            val ad = googleBannerAdQueue.poll()
                            if (ad != null) {
                                contents.add(IndexItem.Ad(ad))
                            }
                        }
                    }
                    25 -> {
                        if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                            val ad = googleBannerAdQueue.poll()
                            if (ad != null) {
                                contents.add(IndexItem.Ad(ad))
                            }
                        }
                    }
                }

                // The size check means poll() cannot return null here, so the row added is never
                // null.
                if (filterIndex % 10 == 0 && kompasTvVideosQueue.size > 0) {
                    contents.add(kompasTvVideosQueue.poll())
                }

                // Reaching the last article saves its date for loadMore2() and marks the cached
                // list as used up.
                if (index == latestList.lastIndex) {
                    lastDate = article.date

                    latestListEnd = true
                }
            }
        }

        // Increments even when the slice was empty.
        currentPage++

        val currentData = data.value?.first

        currentData?.let {
            val tempData = mutableListOf<IndexItem>()
            tempData.addAll(it)
            // Inserts before the last element, the footer, so the footer stays at the end; the
            // current list must not be empty.
            tempData.addAll(it.size - 1, contents)

            if (latestListEnd) {
                runLoadMore2 = true
            }


            data.value = Pair(tempData, true)
        }

        // With no rows yet, the slice is published alone without a footer.
        if (currentData == null) {
            data.value = Pair(contents, true)
        }
    }

    /**
     * Fetches articles older than lastDate and inserts them before the footer. On failure it logs
     * the error and sets loadMoreState to true.
     */
    fun loadMore2() {

        Logger.i("Load more index list, currentPage: $currentPage")

        loadMoreState.value = false

        dataSource.loadMoreByDate(
            lastDate,
            onSuccess = { olderNews ->
                val resultIndex = mutableListOf<IndexItem>()

                olderNews?.let {
                    resultIndex.addAll(it)

                    // Advances lastDate to the last article's date, so the next call continues
                    // from there; a null or empty result leaves it unchanged.
                    it.forEachIndexed { index, article ->
                        if (index == it.lastIndex) {
                            lastDate = article.date
                        }
                    }
                }

                currentPage++

                val currentData = data.value?.first


                if (currentData != null) {

                    val tempData = mutableListOf<IndexItem>()
                    tempData.addAll(currentData)

                    // Same insertion point as in loadMore(): just before the final row.
                    tempData.addAll(currentData.size - 1, resultIndex)

                    data.value = Pair(tempData, true)
                } else {
                    data.value = Pair(resultIndex, true)
                }

            },
            onError = { error ->
                ErrorReporter.log("Home/Index", error)
                loadMoreState.value = true
            }
        )
    }

    /**
     * Publishes a copy of the rows without the row at index. The index must be within the list, or
     * removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(index: Int) {
        data.value?.let { value ->
            val resultIndex = mutableListOf<IndexItem>()
            resultIndex.addAll(value.first)
            resultIndex.removeAt(index)
            data.value = Pair(resultIndex, false)
        }
    }

    fun runBackgroundUpdate() {
        job?.let {
            // Only one loop runs at a time, because a running job is cancelled before a new one
            // starts.
            if (it.isActive) it.cancel()
        }
        job = viewModelScope.launch {
            // Each cycle clears the pending notice, waits 300000 ms (five minutes) and rebuilds,
            // so the first rebuild comes five minutes after the start. The loop ends when the job
            // is cancelled or viewModelScope is cleared.
            while (isActive) {
                backgroundNewData.value = BackgroundUpdate(false, 0, null)
                delay(300000)
                updateBackground()
            }
        }
    }

    fun stopBackgroundUpdate() {
        job?.let {
            // job is set to null only here, when the job had not been cancelled already.
            if (!it.isCancelled) {
                it.cancel()
                job = null
            }
        }
    }

    fun update() {
        // Prevents a second full load while one is running; loading becomes false again in each
        // load callback.
        if (loading.value == true) return

        Logger.i("Index list update")

        // manage query
        currentPage = 1
        lastDate = ""

        latestListEnd = false
        runLoadMore2 = false

        latestList.clear()
        if (updateError) updateError = false

        // Set before any request, so a repeated call made while this one is loading returns at
        // once.
        loading.value = true

        val contents = ArrayList<IndexItem>()
        googleBannerAdQueue.clear()
        // Refills the ad queue from the full pool, so each ad view can appear once in this build.
        googleBannerAdQueue.addAll(googleBannerAdList.toList())

        indexingMediumHeadline.clear()

        viewModelScope.launch {
            val listShortPreview = ArrayList<IndexItem.Short>()
            // Collects up to five short videos for the preview row and stores the full list and
            // its ids. Its failure is ignored, so the page still builds without the Short row.
            dataSourceShort.loadShorts(
                onSuccess = {
                    if (listOfNotNull(it) != emptyList<String?>() && it?.videos != null) {
                        var videoId = if (it == null || it.videos == null) null
                        else arrayOfNulls<String>(it.videos.size)
                        // An empty video list leaves listVideoId and listAllVideoShort as the
                        // previous load set them.
                        if (it.videos.isNotEmpty()) {
                            it.videos.forEachIndexed { index,
                                                       video ->
                                if (index < 5) listShortPreview.add(video)
                                videoId?.set(index, video?.id)
                            }
                            listVideoId = videoId
                            listAllVideoShort = it.videos
                        }
                    }
                },
                onError = {}
            )
            // currentPage was just reset to 1, so this always loads the first page.
            dataSource.loadPage(
                currentPage,
                onSuccess = { kompasTvVideos, editorialTopStories, popularNews, latestNews, sorotan, widget, lead,
                               subscriptionWidget, todayIndicator ->

                if (kompasTvVideos != null) {
                    kompasTvVideosQueue.clear()
                    kompasTvVideosQueue.addAll(kompasTvVideos)
                }

                // ad and subscription
                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                }
                val widgetEnabled = AppConfig.Widget.text()
                if (widgetEnabled.isNotBlank()) {
                    if (widgetEnabled.contains("subscription")) {
                        // Here the subscription widget also requires canShowAds(), unlike in
                        // updateBackground().
                        if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) contents.add(IndexItem.Subscription(widgetEnabled))
                    } else contents.add(IndexItem.Subscription(widgetEnabled))

                     this@IndexViewModel.widgetEnabled = true
                } else this@IndexViewModel.widgetEnabled = false

                if (lead != null) {
                    contents.add(lead)
                }

                if (widget != null){
                    // Unlike updateBackground(), a null or empty widget list adds no row.
                    if (widget.isNotEmpty()){
                        val widgetList = IndexItem.WidgetList(widget)
                        contents.add(widgetList)
                    }
                }

                if (editorialTopStories != null) {
                    contents.add(IndexItem.Header("Editorial Top Stories", ""))


                    editorialTopStories.forEachIndexed { index, article ->
                        when (index) {
                            0 -> {
                                contents.add(IndexItem.Lead(article))
                            }
                            else -> {
                                if (!indexingMediumHeadline.contains(contents.size - 1)) {
                                    indexingMediumHeadline.add(contents.size - 1)
                                }

                                contents.add(IndexItem.Regular(article))

                            }
                        }
                    }



                }

                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                }

                subscriptionWidget?.let {
                    contents.add(subscriptionWidget)
                }

                if (popularNews != null) {
                    contents.add(IndexItem.Header("Terpopuler", ""))

                    popularNews.forEachIndexed { index, item ->
                        val newIndex = index + 1
                        when (index) {
                            in 0..4 -> contents.add(
                                IndexItem.Popular(
                                    "terpopuler", newIndex, item.date, item.url, item.category, item.imageUrl, item.id, item.author
                                )
                            )
                            else -> {}
                        }
                    }
                    nativeAdPosition = contents.size
                }

                if (sorotan != null && sorotan.isNotEmpty()) {
                    contents.add(IndexItem.Header("Sorotan", ""))

                    sorotan.forEachIndexed { index, item ->
                        when (index) {
                            in 0..3 -> {
                                if (!indexingMediumHeadline.contains(contents.size - 1)) {
                                    indexingMediumHeadline.add(contents.size - 1)
                                }

                                contents.add(
                                    IndexItem.Regular(IndexItem.Article("", item.date, item.url, item.category, item.imageUrl, item.id, item.author))
                                )
                            }
                            5 -> {
                                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds())
                                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                                contents.add(
                                    IndexItem.Popular(
                                        "sorotan", 0, item.date, item.url,
                                        item.category, item.imageUrl, item.id, item.author
                                    )
                                )
                            }
                            else -> {
                                contents.add(
                                    IndexItem.Popular(
                                        "sorotan", 0, item.date, item.url,
                                        item.category, item.imageUrl, item.id, item.author
                                    )
                                )
                            }
                        }
                    }
                }

                if (!AdPolicy.hidesDivider()) {
                    contents.add(IndexItem.Divider())
                }

                if (latestNews != null) {
                    contents.add(IndexItem.Header("Hari Ini", todayIndicator))

                    targetScroll = contents.size

                    // latestList keeps every article; only the first ten are rendered below, and
                    // loadMore() serves the rest.
                    latestList.addAll(latestNews)

                    // The latest rows are built inside both callbacks of this request, and each
                    // callback finishes by appending the footer, publishing the rows and clearing
                    // loading.
                    dataSourceWidget.getData(
                        onSuccess = { tvChannel ->
                            val tvItem = when (AdPolicy.isAdFree()) {
                                // For ad-free users, TV items whose title contains "subscription"
                                // are dropped.
                                true -> {
                                    val list = mutableListOf<IndexItem.TvItem>()
                                    tvChannel?.items?.forEach { item ->
                                        if (!item.title.contains("subscription")) {
                                            list.add(item)
                                        }
                                    }
                                    IndexItem.TvList(list)
                                }
                                false -> {
                                    IndexItem.TvList(tvChannel?.items)
                                }

                            }
                            latestNews.forEachIndexed { index, article ->
                                val newIndex = index + 1
                                // Row order for the first ten: the TV list after the 3rd article,
                                // an ad after the 5th, the Short header and preview after the 6th
                                // when the preview is non-empty, then an ad and a queued video
                                // after the 10th.
                                when (index) {
                                    in 0..9 -> {
                                        contents.add(article)
                                        when (newIndex) {
                                            3 -> {
                                                contents.add(tvItem)
                                            }
                                            5 -> {
                                                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                                                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                                                }
                                            }
                                            6 -> {
                                                // The preview list is read when this callback runs,
                                                // so it holds only the videos that loadShorts() had
                                                // added by then.
                                                if (listShortPreview.isNotEmpty()) {
                                                    contents.add(IndexItem.Header("Short", ""))
                                                    contents.add(IndexItem.ShortList(listShortPreview))
                                                }
                                            }
                                            10 -> {
                                                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds())
                                                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                                            }
                                        }

                                        if (newIndex % 10 == 0) {
                                            kompasTvVideosQueue.poll()?.let { contents.add(it) }
                                        }
                                    }
                                    else -> {}
                                }
                            }

                            contents.add(IndexItem.Footer())

                            data.value = Pair(contents, true)

                            loading.value = false
                        },
                        onError = {
                            latestNews.forEachIndexed { index, article ->
                                val newIndex = index + 1
                                when (index) {
                                    in 0..9 -> {
                                        contents.add(article)

                                        when (newIndex) {
                                            // Without TV data, this path adds no TV or Short rows;
                                            // instead the sorotan items are added again as one
                                            // Sorotan row after the 5th article, followed by an
                                            // ad.
                                            5 -> {
                                                if (sorotan != null) {
                                                    contents.add(IndexItem.Header("Sorotan", ""))

                                                    val sorotanList = mutableListOf<IndexItem.Sorotan.Item>()

                                                    sorotan.forEach {
                                                        sorotanList.add(it)
                                                    }

                                                    contents.add(IndexItem.Sorotan(sorotanList))
                                                }
                                                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                                                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                                                }
                                            }
                                            10 -> {
                                                if (!AdPolicy.isAdFree() && AdPolicy.canShowAds()) {
                                                    googleBannerAdQueue.poll()?.let { contents.add(IndexItem.Ad(it)) }
                                                }
                                            }
                                        }

                                        if (newIndex % 10 == 0) {
                                            kompasTvVideosQueue.poll()?.let { contents.add(it) }
                                        }
                                    }
                                    else -> {}
                                }
                            }
                            contents.add(IndexItem.Footer())

                            data.value = Pair(contents, true)

                            loading.value = false
                        }
                    )

                } else {
                    // Without latest news the page ends right after the divider, and loading is
                    // released here.
                    contents.add(IndexItem.Footer())
                    data.value = Pair(contents, true)
                    loading.value = false
                }
            },
            onError = { error ->
                updateError = true

                ErrorReporter.log("Home/Index", error)

                contents.add(IndexItem.LoadError())
                data.value = Pair(contents, true)

                loading.value = false
            }
        )
        }
    }
}
