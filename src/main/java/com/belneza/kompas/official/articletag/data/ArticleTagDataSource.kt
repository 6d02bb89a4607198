/*
 * Requests a tag's articles sorted "desc" on Retrofit's asynchronous queue. It passes the
 * response's articles, mapped to Article rows, to one callback, or a failure record to the other.
 */
package com.belneza.kompas.official.articletag.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.ArticleTagResponse
import unnamed.RestClient

/**
 * Fetches the articles carrying a tag, newest first.
 */
class ArticleTagDataSource {

    private val restClient = RestClient()

    fun getData(
        tag: String,
        articlesOnLoaded: (List<ArticleTagItemUiModel>?) -> Unit,
        onLoadFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // With no apiService the method returns at once, and neither callback ever fires.
        val call = restClient.apiService?.getArticlesByTag(tag, "desc") ?: return
        call.enqueue(object : Callback<ArticleTagResponse> {
            override fun onResponse(call: Call<ArticleTagResponse>, response: Response<ArticleTagResponse>) {
                // A null body, such as on an HTTP error status that Retrofit still delivers to
                // onResponse, passes null rather than an empty list.
                articlesOnLoaded(response.body()?.toArticles()?.map {
                    ArticleTagItemUiModel.Article(it.guid, it.channel, it.title, it.date, it.thumbnailUrl, it.url)
                })
            }

            override fun onFailure(call: Call<ArticleTagResponse>, t: Throwable) {
                // onFailure covers transport errors that have no HTTP status, so the code is fixed
                // at 0 and the request URL is kept.
                onLoadFailure(ApiCallFailureLogger(0, call.request().url.toString(), t.message))
            }
        })
    }
}
