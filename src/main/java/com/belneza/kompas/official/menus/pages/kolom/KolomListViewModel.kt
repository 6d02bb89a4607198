/*
 * Drives a paged column list: update() fetches the whole list once through the data source, caches
 * it in kolomList and publishes the first ten items, plus a trailing loading placeholder when more
 * remain. loadMore() then slices further ten-item pages from that cache without fetching again. It
 * inserts each page ahead of the placeholder and removes the placeholder once the last cached item
 * is reached. update() must run before loadMore(), which reads both the cache and the current
 * dataState.
 */
package com.belneza.kompas.official.menus.pages.kolom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.menus.pages.kolom.KolomListItemUiModel.KolomListItem
import com.belneza.kompas.official.menus.pages.kolom.KolomListItemUiModel.LoadingItem
import com.belneza.kompas.official.menus.pages.kolom.KolomListItemUiModel.NoConnectionItem
import com.belneza.kompas.official.menus.pages.kolom.data.KolomListDataSource
import com.belneza.kompas.official.util.ErrorObject

import d.c.a.a.a_2

class KolomListViewModel(private var dataSource: KolomListDataSource) : ViewModel() {
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState: LiveData<Boolean> = loading
    private val data: MutableLiveData<List<KolomListItemUiModel>> = MutableLiveData()
    val dataState: LiveData<List<KolomListItemUiModel>> = data
    /**
     * Counts pages already appended by loadMore(); update() resets it to 0, and it stops advancing
     * once the end is reached.
     */
    private var currentPage = 0
    private val kolomList: MutableList<KolomListItem> = ArrayList()
    /**
     * Becomes true when a page includes the last cached index, e.g. with 25 items the page
     * covering 20..24 reaches index 24.
     */
    private var articleListEnd = false
    /**
     * Set when the last fetch failed; cleared at the start of each update().
     */
    var updateError = false
    lateinit var error: ErrorObject

    fun loadMore() {
        a_2.a(KolomListViewModel::class, "loadMore, currentPage: $currentPage")
        // Pick the next page of ten cached items
        val loadMoreList: MutableList<KolomListItemUiModel> = ArrayList()
        // Page 0 takes indices 10..19 because update() already shows 0..9; later pages take
        // (currentPage+1)*10 until (currentPage+2)*10.
        kolomList.forEachIndexed { index, article ->
            if (currentPage == 0 && index in 10..19) {
                loadMoreList.add(article)
                if (index == kolomList.lastIndex) {
                    articleListEnd = true
                }
            } else if (currentPage > 0 && index >= ((currentPage + 1) * 10) && index < ((currentPage + 2) * 10)) {
                loadMoreList.add(article)
                if (index == kolomList.lastIndex) {
                    articleListEnd = true
                }
            }
        }

        val oldData: List<KolomListItemUiModel>? = data.value
        if (oldData != null) {
            val newData = ArrayList<KolomListItemUiModel>()
            newData.addAll(oldData)
            // Insert before the trailing loading item, which is dropped once the list has ended
            newData.addAll(oldData.size - 1, loadMoreList)
            // Example: 15 cached items show 0..9 plus the placeholder; loadMore takes 10..14,
            // index 14 is last, so the placeholder at the end is removed.
            if (articleListEnd) {
                newData.removeAt(newData.lastIndex)
            }
            data.value = newData
        } else {
            data.value = loadMoreList
        }

        if (!articleListEnd)
            currentPage += 1
    }

    fun update() {
        a_2.a(KolomListViewModel::class, "update")
        currentPage = 0
        articleListEnd = false
        kolomList.clear()
        if (updateError) {
            updateError = false
        }
        loading.value = true
        // Only page 0 is ever requested; later pages come from the cached kolomList.
        dataSource.getData(currentPage, { kolomItemList ->
            val initList: MutableList<KolomListItemUiModel> = ArrayList()
            kolomList.addAll(kolomItemList)
            kolomItemList.forEachIndexed { index, kolomListItem ->
                if (index < 10) {
                    initList.add(kolomListItem)
                }
            }
            // The placeholder appears only when more than ten items exist, so exactly ten items
            // show none.
            if (kolomList.size > 10) {
                initList.add(LoadingItem())
            }
            data.value = initList
            loading.value = false
        }, { errorObject ->
            val initList: MutableList<KolomListItemUiModel> = ArrayList()
            // error is lateinit, so reading it is valid only after this failure path has run.
            updateError = true
            error = errorObject
            initList.add(NoConnectionItem())
            data.value = initList
            loading.value = false
        })
    }
}
