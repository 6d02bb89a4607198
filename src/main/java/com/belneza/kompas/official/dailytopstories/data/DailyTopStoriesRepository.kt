/*
 * Turns one network call into the data source's two callbacks: getData enqueues the headline
 * request, and Retrofit's callback then reports either the mapped stories or an
 * ApiCallFailureLogger built from the failure.
 */
package com.belneza.kompas.official.dailytopstories.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.DailyTopStoriesResponse
import unnamed.RestClient

/**
 * Fetches the day's top stories (apps/headline_top3) through RestClient and reports them through
 * the supplied callbacks. Stories without a url are left out, as a tap could open nothing.
 */
class DailyTopStoriesRepository : DailyTopStoriesDataSource {

    val restClient = RestClient()

    override fun getData(
        onSuccess: (List<DailyTopStoriesItem.Article>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        restClient.apiService?.getHeadlineTop3()?.enqueue(object : Callback<DailyTopStoriesResponse> {
            override fun onFailure(call: Call<DailyTopStoriesResponse>, t: Throwable) {
                // A transport failure has no HTTP status, so 503 is passed along with the request
                // url and the exception message.
                onFailure(ApiCallFailureLogger(503, call.request().url.toString(), t.message))
            }

            override fun onResponse(call: Call<DailyTopStoriesResponse>, response: Response<DailyTopStoriesResponse>) {
                if (response.isSuccessful) {
                    // A missing body or data list reaches onSuccess as null, not as an empty list;
                    // a list whose stories all lack a url arrives empty.
                    onSuccess(response.body()?.data?.mapNotNull { story ->
                        story.url?.let {
                            DailyTopStoriesItem.Article(story.channel, story.title, story.date, story.description, story.image, it)
                        }
                    })
                } else {
                    onFailure(ApiCallFailureLogger(response.code(), call.request().url.toString(), "Code ${response.code()}"))
                }
            }
        })
    }
}
