/*
 * Makes one request for up to 40 interest articles, keeps the whole response, and hands the view
 * one LiveData list that grows ten articles at a time. getData resets paging, stores the response
 * in articleList, and publishes the first ten articles with banner ads taken from dfpAdQueue,
 * followed by a trailing Loading item. loadMore then inserts the next ten stored articles before
 * that trailing item, without another request. loadingState goes true before the request and back
 * to false in either callback.
 */
package com.belneza.kompas.official.foryou

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.util.ErrorReporter
import com.belneza.kompas.official.util.UserSession
import j1.InterestArticleDataSource
import ji.Logger
import java.util.ArrayDeque

class InterestArticleListViewModel(private val dataSource: InterestArticleDataSource) :
    ViewModel() {

    // List for contains arrays of article data
    private val articleList = ArrayList<ArticleListItemUiModel.ArticleListItem>()

    // Define livedata of article list and loading
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val data = MutableLiveData<List<ArticleListItemUiModel>>()
    val dataState: LiveData<List<ArticleListItemUiModel>> = data

    /**
     * Ad views supplied from outside the class; each successful getData copies them into
     * dfpAdQueue, so every load places the same views in list order.
     */
    val dfpAdList: MutableList<ViewGroup> = ArrayList()

    /**
     * Each ad slot takes one view from the front; once the queue is empty, poll returns null and
     * that slot gets no ad.
     */
    private val dfpAdQueue = ArrayDeque<ViewGroup>()

    /**
     * The last ten-article page already shown; page 1 covers indices 10..19 of articleList because
     * getData shows indices 0..9.
     */
    private var currentPage = 1

    /**
     * Once true, loadMore stops advancing currentPage and has removed the trailing Loading item.
     */
    private var articleListEnd = false

    // Reset paging and load the first page of articles
    fun getData() {
        Logger.f(
            "Channel article list update"
        )

        // Reset before the request so a refresh starts again from the first page.
        currentPage = 1
        articleListEnd = false
        articleList.clear()

        loading.value = true

        dataSource.getData(
            currentPage,
            40,
            { response ->
                val articleData = ArrayList<ArticleListItemUiModel>()

                dfpAdQueue.clear()
                // Refill from dfpAdList so each refresh takes ads again from the first view.
                dfpAdQueue.addAll(dfpAdList.toList())

                if (!UserSession.isSubscriber()) {
                    if(UserSession.isAdEnabled()){
                        // Add GoogleBannerAd on index 0
                        dfpAdQueue.poll()?.let {
                            ArticleListItemUiModel.GoogleBannerAd(group = it)
                        }?.let { articleData.add(it) }
                    }
                }

                articleList.addAll(response)

                // Add Google Banner AD with index x (x = 5, 10) and add only 10 articles in first load
                response.forEachIndexed { index, articleItem ->
                        if (index == 5) {
                            if (!UserSession.isSubscriber()) {
                                if(UserSession.isAdEnabled()) {
                                    dfpAdQueue.poll()?.let {
                                        ArticleListItemUiModel.GoogleBannerAd(group = it)
                                    }?.let { articleData.add(it) }
                                }
                            }
                        }
                        // With 40 articles the first load yields: ad, articles 0-4, ad, articles
                        // 5-9, ad, Loading. The last ad appears only if the response has at least
                        // 11 items, and article 10 is left for loadMore.
                        if (index == 10) {
                            if (!UserSession.isSubscriber()) {
                                if(UserSession.isAdEnabled()) {
                                    dfpAdQueue.poll()?.let {
                                        ArticleListItemUiModel.GoogleBannerAd(group = it)
                                    }?.let { articleData.add(it) }
                                }
                            }
                        }
                        // Only the first 10 articles are shown on first load
                        if (index < 10) {
                            articleData.add(articleItem)
                        }
                    }

                // loadMore inserts before this trailing item and later removes it.
                articleData.add(ArticleListItemUiModel.Loading())

                data.value = articleData
                loading.value = false
            },
            { errorMessage ->
                val errorData = ArrayList<ArticleListItemUiModel>()

                ErrorReporter.d("Category Article List", errorMessage)

                errorData.add(ArticleListItemUiModel.Error())

                // On failure the list becomes a single Error item, replacing any articles already
                // shown.
                data.value = errorData
                loading.value = false
            }
        )

    }

    // Append the next page of stored articles, currentPage changes to the next index
    fun loadMore() {
        Logger.f("load more channel article list, currentPage: $currentPage")

        val articleData = ArrayList<ArticleListItemUiModel>()
        // Example with 40 stored articles: page 1 copies indices 10..19 and page 2 copies 20..29,
        // and both advance. Page 3 copies 30..39, reaches lastIndex and ends the list.
        articleList.mapIndexed { index, item ->
            if (index in (currentPage * 10)..((currentPage + 1) * 10 - 1)) {
                articleData.add(item)
                if (index == articleList.lastIndex) {
                    articleListEnd = true
                }
            }
        }

        // Also ends the list when no stored article lies beyond this page. For example, 8 stored
        // articles on page 1 give an empty 10..19 page, and 8 <= 20.
        if (articleList.size <= (currentPage + 1) * 10) {
            articleListEnd = true
        }

        // Inside this block, data names the local copy, not the LiveData field; the new page goes
        // before its last element, the Loading item appended by getData.
        val articleDataWithLoading = data.value?.let {
            val data = ArrayList<ArticleListItemUiModel>()
            data.addAll(it)
            data.addAll(data.size - 1, articleData)
            if (articleListEnd) {
                data.removeAt(data.lastIndex)
            }
            data
        } ?: run {
            articleData
        }

        data.value = articleDataWithLoading
        // currentPage advances only while more articles remain.
        if (!articleListEnd) {
            currentPage++
        }
    }
}
