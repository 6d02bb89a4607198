/*
 * Fetches the sub-list through RestClient and returns the mapped articles through the callbacks.
 * The isLoading flag lets only one request run at a time. The flag is cleared on every outcome,
 * including when no API service is available.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.sublist.data

import com.belneza.kompas.official.api.RestClient
import com.belneza.kompas.official.menus.pages.topikpilihan.sublist.ToPilSubListItemUiModel
import d.c.a.a.c.a_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ToPilSubListRepository : ToPilSubListDataSource {

    private var restClient = RestClient()
    private var isLoading = false

    override fun getData(
            command: String,
            page: Int,
            limit: Int,
            onSuccess: (List<ToPilSubListItemUiModel.ArticleListItem>) -> Unit,
            onFailure: () -> Unit
    ) {
        // A call made while another is in flight returns at once and invokes neither callback.
        if (isLoading) return
        isLoading = true

        // If apiService is null, the trailing elvis resets isLoading, and neither callback runs.
        restClient.apiService?.getData(command, page, limit)?.enqueue(object : Callback<ToPilSubListResponse> {
            override fun onFailure(call: Call<ToPilSubListResponse>, t: Throwable) {
                isLoading = false
                a_2.a(this, "onFailure: ${t.localizedMessage}")
                onFailure.invoke()
            }

            override fun onResponse(call: Call<ToPilSubListResponse>, response: Response<ToPilSubListResponse>) {
                isLoading = false
                try {
                    val body = response.body()
                    // A null body, or a null result from the mapping, goes to onFailure.
                    body?.toToPilListUiModel()?.let {
                        onSuccess.invoke(it)
                    } ?: onFailure.invoke()
                } catch (exception: Exception) {
                    // An exception thrown during mapping or in onSuccess is only printed, and
                    // neither callback is invoked afterwards.
                    exception.printStackTrace()
                }
            }

        }) ?: run { isLoading = false }
    }

}
