/*
 * Requests one page of the most-read articles and hands the mapped ArticleListItem rows, or an
 * ApiCallFailureLogger, to getData's callbacks. The call is enqueued, so getData returns before
 * either callback runs, and nothing is sent when apiService is null.
 */
package com.belneza.kompas.official.trending.data

import com.belneza.kompas.official.trending.data.raw.TerpopulerResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.RestClient

/**
 * Fetches the most-read list through RestClient and reports it through the supplied callbacks.
 */
class TrendingRepository : TrendingDataSource {

    val restClient = RestClient()

    override fun getData(
        page: Int,
        limit: Int,
        onSuccess: (List<TrendingItemUiModel.ArticleListItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        restClient.apiService?.getTrending(page, limit)?.enqueue(object : Callback<TerpopulerResponse> {
            override fun onFailure(call: Call<TerpopulerResponse>, t: Throwable) {
                // A transport failure has no HTTP status, so 503 is reported in its place.
                onFailure(ApiCallFailureLogger(503, call.request().url.toString(), t.message))
            }

            override fun onResponse(call: Call<TerpopulerResponse>, response: Response<TerpopulerResponse>) {
                if (response.isSuccessful) {
                    // A missing body or terpopuler list gives an empty page; TrendingViewModel
                    // then adds no loading row, which ends paging.
                    onSuccess(response.body()?.terpopuler?.toArticleListItem() ?: emptyList())
                } else {
                    // For example, a 404 reply is reported as code 404 with the message "Code
                    // 404".
                    onFailure(ApiCallFailureLogger(response.code(), call.request().url.toString(), "Code ${response.code()}"))
                }
            }
        })
    }
}
