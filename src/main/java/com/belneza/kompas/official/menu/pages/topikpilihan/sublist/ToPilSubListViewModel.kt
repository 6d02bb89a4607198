/*
 * Pages a topic's articles for the UI. update fetches up to 40 articles once, caches them, and
 * publishes the first ten with an optional leading ad and a trailing loading item. Each loadMore
 * then splices the next ten cached articles in before that trailing item. loadMore depends on
 * update having already filled the cache and the published list.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data.ToPilSubListDataSource
import timber.log.Timber
import unnamed.AppPreferences


class ToPilSubListViewModel(private val dataSource: ToPilSubListDataSource) : ViewModel() {

    private var articleListEnd = false
    private var error = false

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val data = MutableLiveData<List<ToPilSubListItemUiModel>>()
    val dataState: LiveData<List<ToPilSubListItemUiModel>> = data

    private var currentPage = 1
    private val videoList = ArrayList<ToPilSubListItemUiModel.ArticleListItem>()

    fun loadMore() {
        Timber.d("Load more topil list, currentPage: $currentPage")

        val tempList = ArrayList<ToPilSubListItemUiModel>()

        videoList.forEachIndexed { index, item ->
            if (index >= currentPage.times(10) && index < currentPage.plus(1).times(10)) {
                tempList.add(item)
                // The list ends once a slice reaches the last cached article.
                if (index == videoList.lastIndex) articleListEnd = true
            }
        }
        // The next page goes in front of the trailing loading item, which is dropped once the list ends
        data.value.also {
            if (it != null) {
                val newItems = ArrayList<ToPilSubListItemUiModel>()
                newItems.addAll(it)
                newItems.addAll(it.size.minus(1), tempList)
                if (articleListEnd) newItems.removeLast()
                data.value = newItems
            } else {
                data.value = tempList
            }
        }

        // currentPage counts pages already shown, so it advances only while articles remain.
        if (!articleListEnd) currentPage = currentPage.plus(1)
    }

    fun update(command: String) {
        Timber.d("Topil list update")

        // A fresh load resets paging and empties the cache that loadMore slices.
        currentPage = 1
        articleListEnd = false
        videoList.clear()

        if (error) error = false
        loading.value = true
        dataSource.getData(command, 1, 40, { data ->
            val newItems = ArrayList<ToPilSubListItemUiModel>()

            // The ad item leads the list only for unsubscribed users with ads allowed.
            if (!AppPreferences.isSubscribed && AppPreferences.allowAds)
                newItems.add(ToPilSubListItemUiModel.DfpAd())

            videoList.addAll(data)

            data.forEachIndexed { index, item ->
                if (index < 10) newItems.add(item)
            }
            // A loading item is added only when cached articles exceed the ten shown.
            if (videoList.size > 10)
                newItems.add(ToPilSubListItemUiModel.LoadingItem())

            this.data.value = newItems
            loading.value = false
        }, {
            val newItems = ArrayList<ToPilSubListItemUiModel>()
            // On failure the published list becomes a single no-connection item.
            error = true
            newItems.add(ToPilSubListItemUiModel.NoConnectionItem())
            data.value = newItems
            loading.value = false
        })
    }

}
