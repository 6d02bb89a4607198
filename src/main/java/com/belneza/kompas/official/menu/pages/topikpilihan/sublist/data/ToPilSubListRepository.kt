/*
 * Fetches topic articles over Retrofit and hands the mapped list to the caller's callbacks. An
 * isLoading flag blocks overlapping requests: a call made while one is in flight returns without
 * invoking either callback. The response path, the network-failure path and the missing-service
 * path each clear the flag so the next request can proceed.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListItemUiModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import unnamed.RestClient

class ToPilSubListRepository : ToPilSubListDataSource {

    private var isLoading = false
    private var restClient = RestClient()

    override fun getData(
        command: String,
        page: Int,
        pageSize: Int,
        onSuccess: (List<ToPilSubListItemUiModel.ArticleListItem>) -> Unit,
        onFailure: () -> Unit
    ) {
        if (isLoading) return
        isLoading = true

        // When apiService is null nothing is enqueued, so the elvis branch only clears isLoading
        // and neither callback runs.
        restClient.apiService?.getTopikPilihanArticles(command, page, pageSize)?.enqueue(object :
            Callback<ToPilSubListResponse> {
            override fun onResponse(
                call: Call<ToPilSubListResponse>,
                response: Response<ToPilSubListResponse>
            ) {
                isLoading = false
                try {
                    // A null body or null mapping invokes onFailure.
                    response.body()?.toToPilListUiModel()?.let { data ->
                        onSuccess.invoke(data)
                    } ?: onFailure.invoke()
                } catch (e: java.lang.Exception) {
                    // Exceptions from mapping or from onSuccess itself are only printed, and
                    // onFailure is not called for them.
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ToPilSubListResponse>, t: Throwable) {
                isLoading = false
                Timber.e("onFailure: ${t.localizedMessage}")
                onFailure.invoke()
            }
        }) ?: run { isLoading = false }
    }

}
