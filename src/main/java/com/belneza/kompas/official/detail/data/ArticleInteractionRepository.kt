package com.belneza.kompas.official.detail.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.ArticleInteractionStatus
import unnamed.DebugLogger
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.requestUrl
import unnamed.withPrefix

/**
 * Reads whether the signed-in reader liked, disliked or saved the article [guid].
 */
class ArticleInteractionRepository(private val guid: String) : ArticleInteractionDataSource {
    private val restClient: RestClient = RestClient()

    override fun getStatus(onSuccess: (ArticleInteractionStatus?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        // A reader who is not signed in is sent as "null", which the service knows no reactions of.
        restClient.apiService?.getReactions(AppPreferences.user?.userId.toString(), "all", guid)
            ?.enqueue(object : Callback<JsonElement> {
                override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                    if (call.isSuccessfulResponse(response)) {
                        // The status sits under "data"; a reply without it gives null.
                        val data = response.body()?.takeIf { it.isJsonObject }?.asJsonObject?.get("data")
                        onSuccess(data?.takeIf { it.isJsonObject }?.let { Gson().fromJson(it, ArticleInteractionStatus::class.java) })
                    } else {
                        DebugLogger.instance.debug()
                        onFailure(ApiCallFailureLogger(errorCode = response.code(), errorUrl = call.requestUrl(), errorMessage = withPrefix(response.code(), "Code ")))
                    }
                }

                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    DebugLogger.instance.debug()
                    onFailure(ApiCallFailureLogger(errorCode = 503, errorUrl = call.requestUrl(), errorMessage = t.message.toString()))
                }
            })
    }
}
