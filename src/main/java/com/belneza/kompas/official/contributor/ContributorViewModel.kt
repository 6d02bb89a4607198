package com.belneza.kompas.official.contributor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.util.ErrorLogger

import com.belneza.kompas.official.contributor.data.ContributorDataSource
import com.belneza.kompas.official.contributor.data.ContributorItemUiModel

class ContributorViewModel(private val authorDataSource: ContributorDataSource) : ViewModel() {

    /**
     * The internal MutableLiveData that stores the status of the most recent request
     */
    private val _loadingState = MutableLiveData<Boolean>()

    /**
     * The external LiveData for the request loading
     */
    val loadingState: MutableLiveData<Boolean>
        get() = _loadingState

    /**
     * The internal MutableLiveData that stores the author header and article items
     */
    private val _dataState = MutableLiveData<List<ContributorItemUiModel>>()

    /**
     * The external immutable LiveData for the list items
     */
    val dataState: LiveData<List<ContributorItemUiModel>>
        get() = _dataState

    /**
     * Pagination page, initially 1
     */
    var page = 1

    /**
     * Loads the current page of the author's articles, placing the author header before them.
     * Ignored while a request is still loading.
     */
    fun getAuthorArticleList(authorId: Int, authorName: String, authorJobTitle: String) {
        // This stops a second request, and a double page increment, while one is in flight. The
        // value starts as null, so the first call passes.
        if (_loadingState.value == true) return
        _loadingState.value = true

        authorDataSource.getData(
            authorId,
            page,
            {
                // OnSuccess listener
                val list = ArrayList<ContributorItemUiModel>()
                // The header always sits at position 0, ahead of the page's articles. Each success
                // replaces the list rather than appending to it.
                list.add(ContributorItemUiModel.AuthorName(authorName = authorName, authorJobTitle = authorJobTitle))
                list.addAll(it)

                _dataState.value = list
                _loadingState.value = false
                // The page advances only on success, so a failed page is requested again on the
                // next call.
                page++
            }, {
                // OnError listener
                val list = ArrayList<ContributorItemUiModel>()
                ErrorLogger.d("Detail Page", it)
                // On error the whole list becomes a single error item, and the header is dropped.
                list.add(ContributorItemUiModel.Error())
                _dataState.value = list
                _loadingState.value = false
            })
    }
}
