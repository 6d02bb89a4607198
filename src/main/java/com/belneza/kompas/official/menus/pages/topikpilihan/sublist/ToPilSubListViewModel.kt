/*
 * Serves a topic sub-list to the UI in pages of ten, using one fetched list that is cached here.
 * update resets the paging state. It requests up to 40 articles and emits an ad, the first ten
 * articles and, if more remain, a trailing loading item. Each later loadMore call cuts the next
 * ten from the cache and puts them before that loading item. It removes the loading item once the
 * last cached article is shown. loadMore relies on update having filled the cache and the list
 * first.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.sublist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.menus.pages.topikpilihan.sublist.data.ToPilSubListDataSource
import d.c.a.a.a_2

class ToPilSubListViewModel(
    private val dataSource: ToPilSubListDataSource
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val data = MutableLiveData<List<ToPilSubListItemUiModel>>()
    val dataState: LiveData<List<ToPilSubListItemUiModel>> = data

    /**
     * Counts the pages already shown; the first page is 1. Page n covers cache indices n*10 to
     * n*10+9.
     */
    private var currentPage = 1
    private var error = false
    private var articleListEnd = false
    /**
     * Holds every article from the last successful fetch. loadMore pages through this list without
     * making more requests.
     */
    private val videoList = arrayListOf<ToPilSubListItemUiModel.ArticleListItem>()


    fun loadMore() {
        a_2.a(ToPilSubListViewModel::class, "loadMore, currentPage: $currentPage")
        val dataUpdate = arrayListOf<ToPilSubListItemUiModel>()
        // Takes the window for currentPage. For currentPage 1 that is indices 10 to 19. With 25
        // cached items, currentPage 2 takes indices 20 to 24.
        videoList.mapIndexed { index, articleListItem ->
            if (index >= (currentPage * 10) && index < (currentPage * 10) + 10) {
                dataUpdate.add(articleListItem)
                // Marks the end when the window reaches the last cached item. In the 25-item case
                // this happens at index 24.
                if (index == videoList.lastIndex) {
                    articleListEnd = true
                }
            }
        }

        val currentData = data.value
        if (currentData != null) {
            val dataList = arrayListOf<ToPilSubListItemUiModel>()
            dataList.addAll(currentData)
            // The next page goes in front of the trailing loading item
            dataList.addAll(currentData.size - 1, dataUpdate)

            // No more pages: drop the trailing loading item
            if (articleListEnd) {
                dataList.removeAt(dataList.lastIndex)
            }

            this.data.value = dataList
        } else {
            this.data.value = dataUpdate
        }

        // The page number advances only while more articles remain, so it stays put after the
        // final page.
        if (!articleListEnd) {
            currentPage += 1
        }
    }

    fun update(command: String) {
        a_2.a(ToPilSubListViewModel::class, "update")
        // Resets the paging state and empties the cache before the fetch, so the old articles do
        // not mix with the new response.
        currentPage = 1
        articleListEnd = false
        videoList.clear()
        if (error) {
            error = false
        }

        loading.value = true

        // Makes one request for page 1 with limit 40. Every later page comes from this result.
        dataSource.getData(
                command,
                1, 40,
                onSuccess = { articleList ->

                    val dataUpdate = arrayListOf<ToPilSubListItemUiModel>()
                    dataUpdate.add(
                            ToPilSubListItemUiModel.DfpAd()
                    )

                    this.videoList.addAll(articleList)
                    articleList.mapIndexed { index, articleListItem ->
                        if (index < 10) {
                            dataUpdate.add(articleListItem)
                        }
                    }

                    if (this.videoList.size > 10) {
                        // The loading item is added only when more than ten articles are cached.
                        // loadMore expects it to be the last element.
                        dataUpdate.add(ToPilSubListItemUiModel.LoadingItem())
                    }
                    data.value = dataUpdate
                    loading.value = false
                },
                onFailure = {
                    val dataUpdate = arrayListOf<ToPilSubListItemUiModel>()
                    error = true
                    dataUpdate.add(ToPilSubListItemUiModel.NoConnectionItem())
                    data.value = dataUpdate
                    loading.value = false
                }
        )
    }

}
