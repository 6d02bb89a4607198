/*
 * Fetches video list items for any parameter map and hands them to callbacks. The isLoading flag
 * lets each instance run one request at a time. The flag is set before enqueueing and cleared in
 * both Retrofit callbacks, so a getData call made while a request is pending returns without
 * invoking either callback. The body is converted with toVideoListItem in onResponse. Every
 * failure path builds a k_2 from the request URL and a message.
 */
package com.belneza.kompas.official.menu.pages.video.data

import A3.k_2
import I1.e_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import x8.a_2

class VideoListRepository : VideoListDataSource {
    private var isLoading: Boolean = false
    private var restClient: e_2 = e_2()

    override fun getData(
        parameter: Map<String, String>,
        onSuccess: (List<VideoListItemUiModel.VideoListItem>) -> Unit,
        onFailure: (k_2) -> Unit
    ) {
        // An overlapping call is dropped silently; neither callback fires for it.
        if (isLoading) return

        isLoading = true

        restClient.a()?.p(parameter)
            ?.enqueue(object : Callback<VideoResponse> {
                override fun onFailure(call: Call<VideoResponse>, t: Throwable) {
                    a_2.b("onFailure: " + t.message)
                    // The flag is cleared before notifying, so a retry started from inside
                    // onFailure is accepted.
                    isLoading = false
                    onFailure(
                        k_2(
                            call.request().url().toString(),
                            t.message.toString(),
                        )
                    )
                }

                override fun onResponse(
                    call: Call<VideoResponse>,
                    response: Response<VideoResponse>
                ) {
                    // The flag is cleared first on every response path, including non-2xx, so
                    // either callback can start a new request.
                    isLoading = false
                    if (response.isSuccessful) {
                        try {
                            // A null body or null list is reported through onFailure.
                            val items = response.body()?.toVideoListItem()
                                ?: throw IllegalStateException("Empty response body")
                            onSuccess(items)
                        } catch (e: Exception) {
                            // Exceptions from toVideoListItem, or from onSuccess itself, are
                            // caught here and turned into onFailure.
                            e.printStackTrace()
                            a_2.b("onFailure: $e")
                            onFailure(
                                k_2(
                                    call.request().url().toString(),
                                    e.toString()
                                )
                            )
                        }
                    } else {
                        // The message is "Code " plus the status, e.g. a 500 gives "Code 500".
                        a_2.b("onFailure: Code " + response.code())
                        onFailure(
                            k_2(
                                call.request().url().toString(),
                                "Code " + response.code()
                            )
                        )
                    }
                }

            })
    }
}
