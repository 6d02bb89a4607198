package com.belneza.kompas.official.articletag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.articletag.data.ArticleTagDataSource
import com.belneza.kompas.official.articletag.data.ArticleTagItemUiModel
import unnamed.ApiCallFailureLogger

class ArticleTagViewModel(
    private val dataSource: ArticleTagDataSource
) : ViewModel() {

    internal val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = loading
    lateinit var error: ApiCallFailureLogger
    var updateError = false
    fun loadMore() {

    }
    internal val data = MutableLiveData<List<ArticleTagItemUiModel>>()
    val dataState: LiveData<List<ArticleTagItemUiModel>> get() = data

    fun update(tag: String) {
        // A call made while a load is running is dropped, so only one request is in flight.
        if (loading.value == true) return
        loading.value = true

        // The header row always comes first, so a null result still yields a one-item list.
        // Loading is reset in both the success and the failure callback.
        dataSource.getData(tag, articlesOnLoaded = {
            val mainItems: MutableList<ArticleTagItemUiModel> = mutableListOf()
            mainItems.add(ArticleTagItemUiModel.Header(tag))
            if (it != null) mainItems.addAll(it)
            data.value = mainItems
            loading.value = false
        }, onLoadFailure = {
            // A failure ends the load so that a later update can run.
            loading.value = false
        })
    }

}
