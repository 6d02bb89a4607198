/*
 * Builds and pages the For You feed as a LiveData list of UI items. update fetches page one
 * through the data source and assembles headers, ad slots, the activity and article carousels, the
 * first ten articles and a bookmark carousel. The full article list is kept in forYouList so that
 * loadMore can reveal it ten at a time without a new request. Once that local list is used up,
 * runLoadMore2 is raised and loadMore2 fetches further pages from the source. Each change
 * publishes a fresh list copy instead of changing the current one.
 */
package com.belneza.kompas.official.foryou

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.database.BookmarkDatabase
import com.belneza.kompas.official.foryou.data.ForYouItemUiModel
import com.belneza.kompas.official.util.AdManager
import com.belneza.kompas.official.util.Logger
import j1.ForYouDataSource
import java.util.ArrayDeque

class ForYouViewModel(
    private val dataSource: ForYouDataSource,
    private val mDbSql: BookmarkDatabase
) : ViewModel() {

    /**
     * Set by loadMore when the slice it appends holds the last stored article, after which
     * currentPage stops advancing.
     */
    private var foryouListEnd = false
    /**
     * Raised together with the end flag so the caller can switch to loadMore2, and only update
     * clears it again.
     */
    var runLoadMore2 = false

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val data = MutableLiveData<List<ForYouItemUiModel>>()
    val dataState: LiveData<List<ForYouItemUiModel>> = data

    /**
     * All articles from the last update response; only the first ten go into the initial list, and
     * loadMore hands out the rest.
     */
    private val forYouList = mutableListOf<ForYouItemUiModel.Article>()
    /**
     * Counts the ten-article slices already shown from forYouList, so page 1 means indexes 0 to 9
     * are on screen.
     */
    private var currentPage: Int = 1
    /**
     * Next remote page for loadMore2; it starts at 2 since update requests page 1, and it rises
     * only after a successful load.
     */
    private var loadMorePage: Int = 2

    private val loadmoreFailed = MutableLiveData<Boolean>()
    val loadmoreState: MutableLiveData<Boolean> = loadmoreFailed

    /**
     * Filled from outside with ad views; each update copies it into the queue so that polling
     * hands each view out at most once per rebuild.
     */
    val googleBannerAdList = mutableListOf<ViewGroup>()
    private val googleBannerAdQueue = ArrayDeque<ViewGroup>()

    /**
     * Resets paging state and the stored articles before requesting page one, so a refresh never
     * mixes slices from an earlier response.
     */
    fun update() {
        currentPage = 1
        loadMorePage = 2
        foryouListEnd = false
        runLoadMore2 = false
        forYouList.clear()

        loading.value = true
        dataSource.loadArticles(
            currentPage,
            { activityList, articleCarouselList, articleList ->
                val result = mutableListOf<ForYouItemUiModel>()
                googleBannerAdQueue.clear()
                googleBannerAdQueue.addAll(googleBannerAdList.toList())

                // The opening ad goes above the headers only when ads are both shown and ready;
                // with an empty queue, poll returns null and nothing is added.
                if (!AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                    googleBannerAdQueue.poll()?.let {
                        result.add(ForYouItemUiModel.GoogleBannerAd(it))
                    }
                }

                result.add(ForYouItemUiModel.Header("Aktivitasmu", null, null))
                result.add(ForYouItemUiModel.Divider())
                result.add(ForYouItemUiModel.Header("Sesuai Minatmu", null, null))

                if (activityList != null) {
                    val activityCarouselList =
                        mutableListOf<ForYouItemUiModel.ActivityCarousel.ActivityItem>()
                    activityList.forEach {
                        activityCarouselList.add(it)
                    }
                    result.add(ForYouItemUiModel.ActivityCarousel(activityCarouselList))
                }

                if (!AdManager.isPlaceholderHidden()) {
                    result.add(ForYouItemUiModel.Placeholder())
                }

                articleList?.let { list ->
                    forYouList.addAll(list)

                    // Only index < 10 is rendered here, so i runs from 1 to 10: the carousel lands
                    // before the 5th article, and ads land before the 6th and 10th. Any further
                    // articles wait in forYouList.
                    list.forEachIndexed { index, data ->
                        val i = index + 1
                        if (index < 10) {
                            if (i == 5 && articleCarouselList != null) {
                                result.add(ForYouItemUiModel.Header("Mungkin Kamu Suka Ini", null, null))
                                result.add(ForYouItemUiModel.ArticleCarousel(articleCarouselList.map { it }))
                            }

                            if (i == 6 && !AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                                googleBannerAdQueue.poll()?.let {
                                    result.add(ForYouItemUiModel.GoogleBannerAd(it))
                                }
                            }

                            if (i == 10 && !AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                                googleBannerAdQueue.poll()?.let {
                                    result.add(ForYouItemUiModel.GoogleBannerAd(it))
                                }
                            }

                            if (i == 15 && !AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                                googleBannerAdQueue.poll()?.let {
                                    result.add(ForYouItemUiModel.GoogleBannerAd(it))
                                }
                            }

                            if (i == 20 && !AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                                googleBannerAdQueue.poll()?.let {
                                    result.add(ForYouItemUiModel.GoogleBannerAd(it))
                                }
                            }

                            if (i == 30 && !AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                                googleBannerAdQueue.peek()?.let {
                                    result.add(ForYouItemUiModel.GoogleBannerAd(it))
                                }
                            }
                            if (i == 40 && !AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                                googleBannerAdQueue.peek()?.let {
                                    result.add(ForYouItemUiModel.GoogleBannerAd(it))
                                }
                            }
                            if (i == 50 && !AdManager.isAdsHidden() && AdManager.isAdsReady()) {
                                googleBannerAdQueue.peek()?.let {
                                    result.add(ForYouItemUiModel.GoogleBannerAd(it))
                                }
                            }

                            result.add(data)
                        }
                    }
                }

                // Reads whatever value the bookmark LiveData holds at this moment; a null or empty
                // value leaves the bookmark section out.
                val bookmarkLiveData = mDbSql.getBookmarks().value
                bookmarkLiveData?.let { list ->
                    if (list.isNotEmpty()) {
                        result.add(ForYouItemUiModel.Header("Ingat Baca Nanti", "Lihat Semua", "bookmark"))

                        val bookmarkItems = list.map {
                            ForYouItemUiModel.ArticleCarousel.CarouselItem(
                                2,
                                it.guid,
                                it.channel,
                                it.title,
                                it.date,
                                it.thumb
                            )
                        }
                        result.add(ForYouItemUiModel.ArticleCarousel(bookmarkItems))
                    }
                }

                // With 14 articles, for example, only 10 were shown, so a SeeMore item marks that
                // more are held locally.
                if (articleList != null && articleList.size > 10) {
                    result.add(ForYouItemUiModel.SeeMore())
                }

                data.value = result
                loading.value = false
            },
            {
                // On failure the feed becomes a short list ending in an error item, and loading is
                // cleared as in the success path.
                val errorResult = mutableListOf<ForYouItemUiModel>()
                Logger.d("For You", it)
                errorResult.add(ForYouItemUiModel.Header("Aktivitasmu", null, null))
                errorResult.add(ForYouItemUiModel.Divider())
                errorResult.add(ForYouItemUiModel.ErrorState())
                data.value = errorResult
                loading.value = false
            }
        )
    }

    /**
     * Appends the next ten stored articles, indexes currentPage*10 through (currentPage+1)*10-1.
     * With 25 stored and currentPage 1, indexes 10 to 19 are added and currentPage becomes 2. The
     * next call adds 20 to 24, finds 24 is the last index, sets the end flags and leaves
     * currentPage at 2.
     */
    fun loadMore() {
        val loadmore = mutableListOf<ForYouItemUiModel>()
        forYouList.mapIndexed { index, article ->
            if (index >= (currentPage * 10) && index < ((currentPage + 1) * 10)) {
                loadmore.add(article)
                if (index == (forYouList.size -1)) {
                    foryouListEnd = true
                }
            }
        }
        data.value?.let { listValue ->
            val newData = mutableListOf<ForYouItemUiModel>()
            newData.addAll(listValue)
            // Inserting at size - 1 keeps the current last item, such as SeeMore, at the bottom,
            // so the published list must not be empty here.
            newData.addAll(newData.size - 1, loadmore)

            // The assignment after the semicolon is outside the if and runs on every call.
            if (foryouListEnd) runLoadMore2 = true; data.value = newData
        } ?: run {
            data.value = loadmore
        }

        if (!foryouListEnd) currentPage++
    }

    /**
     * loadmoreState is reset to false at the start of each attempt and set true on failure.
     * loadMorePage advances only on success, so a repeated call after a failure requests the same
     * page.
     */
    fun loadMore2() {
        loadmoreFailed.value = false
        dataSource.loadMoreArticles(
            loadMorePage,
            { articleList ->
                val loadmore = mutableListOf<ForYouItemUiModel.Article>()

                loading.value = false
                // A null articleList still advances the page and republishes the list with the
                // same content.
                articleList?.let { loadmore.addAll(it) }
                loadMorePage++

                data.value?.let { listValue ->
                    val newData = mutableListOf<ForYouItemUiModel>()
                    newData.addAll(listValue)
                    // Same insertion point as in loadMore, keeping the last item at the bottom.
                    newData.addAll(newData.size - 1, loadmore)
                    data.value = newData
                } ?: run {
                    data.value = loadmore
                }
            },
            {
                Logger.d("For You", it)
                loadmoreFailed.value = true
            }
        )
    }

    /**
     * Removes position i from a copy so observers receive a new list. An index outside the list
     * throws, and nothing happens while no list is published.
     */
    fun removeItem(i: Int) {
        data.value?.let { listValue ->
            val newData = mutableListOf<ForYouItemUiModel>()

            newData.addAll(listValue)
            newData.removeAt(i)
            data.value = newData
        }
    }
}
