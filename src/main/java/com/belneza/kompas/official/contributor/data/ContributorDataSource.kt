/*
 * Requests one page of an author's articles through RestClient and maps the reply to article rows.
 * getData enqueues the call, and Retrofit's callback then passes the mapped list to onSuccess or
 * an ApiCallFailureLogger to onError.
 */
package com.belneza.kompas.official.contributor.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import com.belneza.kompas.official.index.data.raw.IndexLatestOnlyResponse
import unnamed.RestClient

/**
 * The author page's data source: one page of the articles an author wrote, newest first.
 */
class ContributorDataSource {

    private val restClient = RestClient()

    fun getData(authorId: Int, page: Int, onSuccess: (List<ContributorItemUiModel>) -> Unit, onError: (ApiCallFailureLogger) -> Unit) {
        // If apiService is null, no call is made and neither callback runs.
        val call = restClient.apiService?.getArticlesByAuthor(authorId, page) ?: return
        call.enqueue(object : Callback<IndexLatestOnlyResponse> {
            override fun onResponse(call: Call<IndexLatestOnlyResponse>, response: Response<IndexLatestOnlyResponse>) {
                val latest = response.body()?.latest
                // This covers an error status, where Retrofit gives no body, and also a body
                // without latest. For example, a 404 reports 404, the URL and the status message.
                if (latest == null) {
                    onError(ApiCallFailureLogger(response.code(), call.request().url.toString(), response.message()))
                    return
                }
                onSuccess(latest.mapNotNull {
                    // Items without a guid are dropped, missing text becomes empty, and thumb
                    // falls back to image.
                    val guid = it.guid ?: return@mapNotNull null
                    ContributorItemUiModel.Article(guid, it.channel.orEmpty(), it.title.orEmpty(), it.date.orEmpty(), it.thumb ?: it.image, it.url.orEmpty())
                })
            }

            override fun onFailure(call: Call<IndexLatestOnlyResponse>, t: Throwable) {
                // A transport failure has no status, so 0 is reported.
                onError(ApiCallFailureLogger(0, call.request().url.toString(), t.message))
            }
        })
    }
}
