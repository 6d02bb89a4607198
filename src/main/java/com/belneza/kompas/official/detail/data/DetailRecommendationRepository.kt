/*
 * Asks the recommendation api for articles related to an article url and returns them as
 * horizontal list items. getData builds a request map, enqueues it once and maps the body with
 * toUiModel. The result then goes to either onSuccess or onFailure.
 */
package com.belneza.kompas.official.detail.data

import com.belneza.kompas.official.detail.data.raw.recommendation.DetailRecommendationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.DebugLogger
import unnamed.RestClient
import unnamed.extractArticleId
import unnamed.isSuccessfulResponse
import unnamed.requestUrl
import unnamed.withPrefix

/**
 * Articles the recommendation service suggests after the article at [getData]'s url.
 */
class DetailRecommendationRepository : DetailRecommendationDataSource {
    private val restClient: RestClient = RestClient()

    override fun getData(
        url: String,
        onSuccess: (List<DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // Sent as the request body with fixed keys item_id, url and size. The id comes from
        // url.extractArticleId().
        val request = mapOf<String, Any?>("item_id" to url.extractArticleId(), "url" to url, "size" to RECOMMENDATION_SIZE)
        // With recommendationApi null, no request is sent and neither callback is ever called.
        restClient.recommendationApi?.postRecommendations(request)?.enqueue(object : Callback<DetailRecommendationResponse> {
            override fun onResponse(call: Call<DetailRecommendationResponse>, response: Response<DetailRecommendationResponse>) {
                // A successful reply whose body is missing or maps to null still goes to
                // onFailure, carrying the HTTP code, e.g. 200.
                val items = response.body()?.toUiModel()
                if (call.isSuccessfulResponse(response) && items != null) {
                    onSuccess(items)
                } else {
                    DebugLogger.instance.debug()
                    onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))
                }
            }

            // Without an HTTP response the code is fixed at 503, and a throwable with no message
            // yields "null" as errorMessage.
            override fun onFailure(call: Call<DetailRecommendationResponse>, t: Throwable) {
                DebugLogger.instance.debug()
                onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))
            }
        })
    }

    private companion object {
        /** How many articles the "Rekomendasi" row asks for. */
        const val RECOMMENDATION_SIZE = 6
    }
}
