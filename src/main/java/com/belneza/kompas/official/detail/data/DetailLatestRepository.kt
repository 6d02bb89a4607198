/*
 * Fetches the newest articles of a channel through RestClient's api service and reports them
 * through one of two callbacks. getData enqueues a single asynchronous call and maps the response
 * body to large list items. Any failure, whether an error reply, a body that maps to nothing or a
 * network error, is wrapped in ApiCallFailureLogger and passed to onFailure.
 */
package com.belneza.kompas.official.detail.data

import com.belneza.kompas.official.detail.data.raw.latest.DetailLatestReponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.DebugLogger
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.requestUrl
import unnamed.withPrefix

/**
 * The newest articles of a channel, listed under an article.
 */
class DetailLatestRepository : DetailLatestDataSource {
    private val restClient: RestClient = RestClient()

    override fun getData(
        channel: String,
        onSuccess: (List<DetailItemUiModel.ArticleListLargeItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // If apiService is null, nothing is enqueued and neither callback runs. The page size
        // comes from LATEST_SIZE.
        restClient.apiService?.getDetailLatest("json", "list", "getsubrubrik", "terkini", channel, 1, LATEST_SIZE)
            ?.enqueue(object : Callback<DetailLatestReponse> {
                override fun onResponse(call: Call<DetailLatestReponse>, response: Response<DetailLatestReponse>) {
                    // Mapped before the status check, so a successful reply whose body is null or
                    // maps to null still goes to onFailure, with errorCode set to the success
                    // code, e.g. 200.
                    val items = response.body()?.toDetailListLargeItemUiModel(channel)
                    if (call.isSuccessfulResponse(response) && items != null) {
                        onSuccess(items)
                    } else {
                        DebugLogger.instance.debug()
                        onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))
                    }
                }

                // Network and conversion errors have no HTTP code, so 503 is reported; a throwable
                // without a message gives the text "null".
                override fun onFailure(call: Call<DetailLatestReponse>, t: Throwable) {
                    DebugLogger.instance.debug()
                    onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))
                }
            })
    }

    private companion object {
        /** How many latest articles the list asks for. */
        const val LATEST_SIZE = 5
    }
}
