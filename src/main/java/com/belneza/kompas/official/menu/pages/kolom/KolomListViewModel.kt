/*
 * Holds the column list screen state: update resets paging and asks the data source for page 0,
 * keeps every returned item in memory, and publishes only the first ten plus a trailing loading
 * row. Each later loadMore call publishes the next window of ten from that stored list, inserting
 * it before the loading row and dropping the row once the last stored item is shown. LiveData
 * values are set directly, so the callbacks and both public methods have to run on the main
 * thread.
 */
package com.belneza.kompas.official.menu.pages.kolom

import com.belneza.kompas.official.menu.pages.kolom.data.KolomListDataSource
import unnamed.ApiCallFailureLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ErrorLogger2

class KolomListViewModel(private var dataSource: KolomListDataSource) : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val data = MutableLiveData<List<KolomListItemUiModel>?>()
    val dataState: LiveData<List<KolomListItemUiModel>?> = data

    /**
     * Window size: loadMore shows indices from 10*(p+1) up to 10*(p+2) for page p, so page 0
     * covers indices 10 to 19.
     */
    private val displayedNumberOfItem = 10
    private var currentPage = 0
    /**
     * Set once a window contains the last stored item; it stops currentPage from advancing and
     * removes the loading row.
     */
    private var articleListEnd = false
    private val kolomList = mutableListOf<KolomListItemUiModel.KolomListItem>()

    private fun onLoadSuccess(data: List<KolomListItemUiModel.KolomListItem>) {
        kolomList.addAll(data)
        val newData = mutableListOf<KolomListItemUiModel>()
        data.forEachIndexed { i, it ->
            if (i < displayedNumberOfItem)
                newData.add(it)
        }
        // With 25 items, the first 10 plus a loading row are published; with 10 or fewer, no
        // loading row is added.
        if (kolomList.size > displayedNumberOfItem)
            newData.add(KolomListItemUiModel.LoadingItem())

        this.data.value = newData
        loading.value = false
    }

    private fun onLoadFailure(data: ApiCallFailureLogger) {
        data.logFailure()

        val items = mutableListOf<KolomListItemUiModel>()
        items.add(KolomListItemUiModel.NoConnectionItem())
        this.data.value = items
        loading.value = false
    }

    fun loadMore() {
        ErrorLogger2.logger.log()
        val newData = mutableListOf<KolomListItemUiModel>()
        kolomList.forEachIndexed { i, item ->
            if (currentPage == 0) {
                if (displayedNumberOfItem <= i && i < displayedNumberOfItem * 2) {
                    newData.add(item)
                    // With 20 stored items, index 19 falls in page 0's window, so the list ends
                    // after a single loadMore.
                    if (i == kolomList.lastIndex) articleListEnd = true
                }
            } else if (currentPage > 0) {
                if (i >= displayedNumberOfItem * (currentPage + 1) && i < displayedNumberOfItem * (currentPage + 2)) {
                    newData.add(item)
                    if (i == kolomList.lastIndex) articleListEnd = true
                }
            }
        }
        val displayedData = data.value
        if (displayedData != null) {
            val newDisplayedData = mutableListOf<KolomListItemUiModel>()
            newDisplayedData.addAll(displayedData)
            // the next page goes in front of the trailing loading item, which is dropped once the list ends
            newDisplayedData.addAll(newDisplayedData.size - 1, newData)
            if (articleListEnd)
                newDisplayedData.removeAt(newDisplayedData.size - 1)
            data.value = newDisplayedData
        } else data.value = newData

        if (!articleListEnd)
            currentPage++
    }

    fun update() {
        ErrorLogger2.logger.log()
        // Paging state is cleared before the request so the success callback starts from an empty
        // stored list.
        currentPage = 0
        articleListEnd = false
        kolomList.clear()
        loading.value = true
        dataSource.getData(currentPage, ::onLoadSuccess, ::onLoadFailure)
    }
}
