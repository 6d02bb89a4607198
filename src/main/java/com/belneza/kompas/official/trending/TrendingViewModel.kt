package com.belneza.kompas.official.trending

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.trending.data.TrendingDataSource
import com.belneza.kompas.official.trending.data.TrendingItemUiModel
import unnamed.ApiCallFailureLogger

/**
 * The most-read list, a page of [LIMIT] articles at a time. The ad containers the fragment builds
 * are kept in [dfpAdList]; the first one heads the list.
 */
class TrendingViewModel(private val trendingDataSource: TrendingDataSource) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loading

    private val data = MutableLiveData<List<TrendingItemUiModel>>()
    val dataState: LiveData<List<TrendingItemUiModel>>
        get() = data

    val dfpAdList: MutableList<View> = mutableListOf()

    private var page = 1
    private var loadingMore = false

    /**
     * Loads the list again from the first page. A call made while a load runs is dropped.
     */
    fun update() {
        if (loading.value == true) return
        loading.value = true
        trendingDataSource.getData(1, LIMIT, { items ->
            page = 1
            val list = arrayListOf<TrendingItemUiModel>()
            dfpAdList.firstOrNull()?.let { list.add(TrendingItemUiModel.DfpAd(view = it)) }
            list.addAll(items)
            // A full page means there may be more: the loading row asks for the next one.
            if (items.size >= LIMIT) list.add(TrendingItemUiModel.LoadingItem())
            data.value = list
            loading.value = false
        }, { response: ApiCallFailureLogger ->
            response.logFailure()
            data.value = listOf(TrendingItemUiModel.NoConnectionItem())
            loading.value = false
        })
    }

    /**
     * Appends the next page in place of the loading row; an empty or short page ends the list.
     */
    fun loadMore() {
        val current = data.value ?: return
        if (loadingMore || loading.value == true || current.lastOrNull() !is TrendingItemUiModel.LoadingItem) return
        loadingMore = true
        trendingDataSource.getData(page + 1, LIMIT, { items ->
            if (data.value !== current) { loadingMore = false; return@getData }
            page++
            val list = ArrayList(current.dropLast(1))
            list.addAll(items)
            if (items.size >= LIMIT) list.add(TrendingItemUiModel.LoadingItem())
            data.value = list
            loadingMore = false
        }, { response: ApiCallFailureLogger ->
            response.logFailure()
            if (data.value !== current) { loadingMore = false; return@getData }
            data.value = current.dropLast(1)
            loadingMore = false
        })
    }

    companion object {
        const val LIMIT = 10
    }
}
