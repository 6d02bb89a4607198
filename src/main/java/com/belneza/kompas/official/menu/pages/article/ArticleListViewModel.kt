/*
 * Builds the item list for an article screen from three paged sources: articles for a date,
 * articles for a lestari id, and KompasONE articles for a filter. The list is published through
 * dataState, and loadingState is toggled around each first load. Each public get call resets its
 * own cursor and requests the first page; its callback builds a fresh list, replaces dataState and
 * advances the cursor. The matching loadMore call requests the stored cursor and splices results
 * in front of the current list's last item. All three sources share one data LiveData, so a
 * loadMore should follow the get call of the same source.
 */
package com.belneza.kompas.official.menu.pages.article

import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.article.data.ArticleListDataSource
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale

class ArticleListViewModel(
    private val dataSource: ArticleListDataSource
) : ViewModel() {
    /**
     * Page to request next for the date list; reset to 1 by getArticleListByDate and incremented
     * only after a page arrives.
     */
    private var currentPage = 1
    private var currentLestariPage = 1
    /**
     * Filter of the last getKompasOneArticles call; loadMoreKompasOneArticles reuses it both for
     * the request and to pick each item's icon.
     */
    private var currentKompasOneFilter = ""

    private var articleListEnd = false
    /**
     * Kept so loadMoreArticleListLestari can request further pages for the same id.
     */
    private var lestariId = ""
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loading

    private val data = MutableLiveData<List<Any>>()
    val dataState: LiveData<List<Any>>
        get() = data

    /**
     * Epoch milliseconds of the day to list, defaulting to creation time; it is also formatted
     * into the header subtitle.
     */
    var dateLong = Calendar.getInstance().time.time
    /**
     * The root locale keeps the header text independent of the device language.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    /**
     * Cursor returned by the data source for KompasONE; 0 is sent for the first page, and a
     * returned 0 is treated as no further pages.
     */
    var next : Int = 0
    /**
     * Collects at most the first ten items of every KompasONE page, reshuffled after each page;
     * only getKompasOneArticles clears it.
     */
    var articlesKompasONE: MutableList<ArticleListItemUiModel.BigArticle> = mutableListOf()

    /**
     * Pool of banner views filled from outside; each first-page build deals from a shuffled copy
     * of it.
     */
    val googleBannerAdList = mutableListOf<ViewGroup>()
    /**
     * Polling from this queue places each banner view at most once per page build.
     */
    private val googleBannerAdQueue = ArrayDeque<ViewGroup>()

    /**
     * Starts the date list from page one and shows the loading state until a callback clears it.
     */
    fun getArticleListByDate() {
        currentPage = 1
        articleListEnd = false
        loading.value = true

        dataSource.getArticleListByDate(
            dateLong, currentPage,
            { articleList, pageResult -> onArticleListByDateLoaded(articleList, pageResult) },
            { onArticleListByDateError(it) })
    }

    /**
     * Layout: an optional banner, a header, the articles with a banner inserted before indices 5,
     * 10, 15, 20 and 30, then a Loading item if more pages exist. Example: with 12 articles, ads
     * allowed and 3 banner views, the list is banner, header, articles 0–4, banner, 5–9, banner,
     * 10–11, which is 16 items.
     */
    private fun onArticleListByDateLoaded(articleListUiModels: List<ArticleListItemUiModel.SmallArticle>, pageResult: Int) {
        val list = mutableListOf<Any>()

        // Refill the ad queue from the available banner views for this page
        googleBannerAdQueue.clear()
        // shuffled() returns a new list, so the pool itself keeps its order.
        googleBannerAdQueue.addAll(googleBannerAdList.shuffled())

        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            // poll() yields null on an empty queue, so when there are fewer banner views than
            // slots, the extra slots are simply left out.
            googleBannerAdQueue.poll()?.let { GoogleBanner ->
                list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
            }
        }
        // DateUtils.isToday checks against the current day in the device time zone.
        if (DateUtils.isToday(dateLong)) {
            list.add(ArticleListItemUiModel.Header(title = "Hari Ini", subtitle = "${simpleDateFormat.format(dateLong)} 00:00:00"))
        } else {
            list.add(ArticleListItemUiModel.Header(title = "Indeks Berita", subtitle = "${simpleDateFormat.format(dateLong)} 00:00:00"))
        }
        articleListUiModels.onEachIndexed { index, articleListItemUiModel ->
            when (index) {
                5 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                10 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                15 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                20 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                30 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.peek()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
            }

            list.add(articleListItemUiModel)
        }
        // The trailing Loading item is what the load-more handler inserts in front of and later
        // drops once currentPage reaches pageResult.
        if (pageResult > 1) {
            list.add(ArticleListItemUiModel.Loading())
        }
        // After the first page this is 2, so loadMoreArticleListByDate asks for page two.
        currentPage++

        data.value = list
        loading.value = false
    }

    /**
     * Only the loading flag is cleared; dataState keeps whatever list it held before.
     */
    private fun onArticleListByDateError(errorResponse: ApiCallFailureLogger) {
        errorResponse.logFailure()

        loading.value = false
    }

    /**
     * Starts the lestari list from page one for the given id.
     */
    fun getArticleListLestari(lestariId: String) {
        this.lestariId = lestariId
        currentLestariPage = 1
        loading.value = true

        dataSource.getArticleListLestari(
            lestariId, currentLestariPage,
            { articleList, pageResult -> onArticleListLestariLoaded(articleList, pageResult) },
            { onArticleListLestariError(it) })
    }

    /**
     * Same banner placement and Loading rule as the date list, but without a header.
     */
    private fun onArticleListLestariLoaded(articleListUiModels: List<ArticleListItemUiModel.SmallArticle>, pageResult: Int) {
        val list = mutableListOf<Any>()

        googleBannerAdQueue.clear()
        googleBannerAdQueue.addAll(googleBannerAdList.shuffled())

        if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
            googleBannerAdQueue.poll()?.let { GoogleBanner ->
                list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
            }
        }
        articleListUiModels.onEachIndexed { index, articleListItemUiModel ->
            when (index) {
                5 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                10 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                15 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                20 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.poll()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
                30 -> {
                    if (!AppPreferences.isSubscribed && AppPreferences.allowAds) {
                        googleBannerAdQueue.peek()?.let { GoogleBanner ->
                            list.add(ArticleListItemUiModel.GoogleBannerAd(view = GoogleBanner))
                        }
                    }
                }
            }

            list.add(articleListItemUiModel)
        }
        if (pageResult > 1) {
            list.add(ArticleListItemUiModel.Loading())
        }
        currentLestariPage++

        data.value = list
        loading.value = false
    }

    private fun onArticleListLestariError(errorResponse: ApiCallFailureLogger) {
        errorResponse.logFailure()

        loading.value = false
    }

    /**
     * Clears the cursor and the collected KompasONE items before requesting the first page.
     */
    fun getKompasOneArticles(filter : String) {
        next = 0
        articlesKompasONE.clear()
        currentKompasOneFilter = filter
        loading.value = true

        dataSource.getKompasOneArticles(
            filter, next,
            { articleList, result -> onKompasOneArticlesLoaded(filter, articleList, result) },
            { onKompasOneArticlesError(it) })
    }

    /**
     * The filter arrives from the request call, so the icon matches what was requested; known
     * filters get a drawable and any other gets 0. No banners or header are added.
     */
    private fun onKompasOneArticlesLoaded(
        filter: String,
        articleListUiModels: List<ArticleListItemUiModel.BigArticle>,
        result: Int
    ) {
        val list = mutableListOf<Any>()

        articleListUiModels.onEachIndexed { index, item ->
            val article = ArticleListItemUiModel.BigArticle(
                title = item.title,
                url = item.url,
                thumb = item.thumb,
                channel = item.channel,
                date = item.date,
                icon = when (filter) {
                    "kompasid" -> R.drawable.icon_kompasid
                    "kontan" -> R.drawable.icon_kontan
                    "sajian_sedap" -> R.drawable.icon_sajian_sedap
                    else -> 0
                }
            )

            list.add(article)

            // Together with the shuffle on the last index, this leaves a random order of collected
            // items; an empty page adds nothing and skips the shuffle.
            if (index < 10) {
                articlesKompasONE.add(item)
            }
            if (index == (articleListUiModels.size - 1)) {
                articlesKompasONE.shuffle()
            }
        }

        next = result
        // A nonzero cursor means more pages, so a Loading item is appended for loadMore to
        // replace.
        if(result != 0){
            list.add(ArticleListItemUiModel.Loading())
        }

        data.value = list
        loading.value = false
    }

    private fun onKompasOneArticlesError(errorResponse: ApiCallFailureLogger) {
        errorResponse.logFailure()

        loading.value = false
    }

    /**
     * Does not touch loadingState; it relies on currentPage having been advanced by the first
     * load.
     */
    fun loadMoreArticleListByDate() {
        dataSource.getArticleListByDate(
            dateLong, currentPage,
            { articleList, pageResult -> onLoadMoreArticleListByDateLoaded(articleList, pageResult) },
            { onLoadMoreArticleListByDateError(it) }
        )
    }

    /**
     * Example: before = [banner, header, 12 articles, Loading] (size 15); 10 new items go in at
     * index 14, so Loading stays last; if currentPage equals pageResult, the last element is
     * removed. If data.value is null, nothing is published and currentPage stays put.
     */
    private fun onLoadMoreArticleListByDateLoaded(moreArticleListUiModels: List<ArticleListItemUiModel>, pageResult: Int) {
        val list = mutableListOf<Any>()
        val beforeList = data.value

        if (beforeList != null) {
            list.addAll(beforeList)
            // Insert before the trailing loading item
            list.addAll(beforeList.size - 1, moreArticleListUiModels)

            // Equality marks the page just received as the last one, so the trailing item goes.
            if (currentPage == pageResult) {
                list.removeAt(list.size - 1)
            }

            currentPage++

            data.value = list
        }
    }

    /**
     * The cursor is not advanced, so the next loadMore asks for the same page again.
     */
    private fun onLoadMoreArticleListByDateError(errorResponse: ApiCallFailureLogger) {
        errorResponse.logFailure()
    }

    fun loadMoreArticleListLestari() {
        dataSource.getArticleListLestari(
            lestariId, currentLestariPage,
            { articleList, pageResult -> onLoadMoreArticleListLestariLoaded(articleList, pageResult) },
            { onLoadMoreArticleListLestariError(it) }
        )
    }

    /**
     * Same splice and end-of-list rule as the date load-more handler, using the lestari cursor.
     */
    private fun onLoadMoreArticleListLestariLoaded(moreArticleListUiModels: List<ArticleListItemUiModel>, pageResult: Int) {
        val list = mutableListOf<Any>()
        val beforeList = data.value

        if (beforeList != null) {
            list.addAll(beforeList)
            list.addAll(beforeList.size - 1, moreArticleListUiModels)

            if (currentLestariPage == pageResult) {
                list.removeAt(list.size - 1)
            }

            currentLestariPage++

            data.value = list
        }
    }

    private fun onLoadMoreArticleListLestariError(errorResponse: ApiCallFailureLogger) {
        errorResponse.logFailure()
    }

    fun loadMoreKompasOneArticles() {
        dataSource.getKompasOneArticles(
            currentKompasOneFilter,next,
            { articleList, result -> onLoadMoreKompasOneArticlesLoaded(articleList, result) },
            { onLoadMoreKompasOneArticlesError(it) }
        )
    }

    /**
     * Builds items with the icon of currentKompasOneFilter and feeds articlesKompasONE like the
     * first load. When dataState is empty the new items are published alone, with no Loading item.
     */
    private fun onLoadMoreKompasOneArticlesLoaded(
        articleListUiModels: List<ArticleListItemUiModel.BigArticle>,
        result: Int
    ) {
        val list = mutableListOf<Any>()

        articleListUiModels.onEachIndexed { index, item ->
            val article = ArticleListItemUiModel.BigArticle(
                title = item.title,
                url = item.url,
                thumb = item.thumb,
                channel = item.channel,
                date = item.date,
                icon = when (currentKompasOneFilter) {
                    "kompasid" -> R.drawable.icon_kompasid
                    "kontan" -> R.drawable.icon_kontan
                    "sajian_sedap" -> R.drawable.icon_sajian_sedap
                    else -> 0
                }
            )

            list.add(article)

            if (index < 10) {
                articlesKompasONE.add(item)
            }
            if (index == (articleListUiModels.size - 1)) {
                articlesKompasONE.shuffle()
            }
        }

        // The cursor is stored before splicing so the next call requests the following batch.
        next = result

        val beforeList = data.value
        if (beforeList != null) {
            val nextList = mutableListOf<Any>()

            nextList.addAll(beforeList)
            nextList.addAll(beforeList.size - 1, list)

            // A returned cursor of 0 marks the end, so the trailing item is dropped.
            if(result == 0){
                nextList.removeAt(nextList.size - 1)
            }

            data.value = nextList
        } else {
            data.value = list
        }
    }

    /**
     * next is left unchanged, so a retry requests the same batch.
     */
    private fun onLoadMoreKompasOneArticlesError(errorResponse: ApiCallFailureLogger) {
        errorResponse.logFailure()
    }

}
