/*
 * Requests video index data for a single query parameter and reports the result through two
 * callbacks. The call chain from restClient is enqueued asynchronously with Retrofit. A transport
 * error, a non-2xx status or an incomplete body each end in onFailure with a k_2 built from the
 * request URL and a message. A complete body passes the page total and the converted item list to
 * onSuccess.
 */
package com.belneza.kompas.official.menu.pages.video.data

import A3.k_2
import I1.e_2
import retrofit2.Call
import retrofit2.Response
import x8.a_2

class VideoIndexRepository : VideoIndexDataSource {
    private var isLoading: Boolean = false
    private var restClient: e_2 = e_2()

    override fun getData(
        parameterName: String,
        paramaterValue: String,
        onSuccess: (maxPage: Int, List<VideoIndexItemUiModel.VideoListHorizontal.VideoListItem>) -> Unit,
        onFailure: (k_2) -> Unit
    ) {
        isLoading = true
        // The single name/value pair becomes a one-entry map; if a() or p() yields null, the chain
        // stops and neither callback runs.
        restClient.a()?.p(
            mapOf(
                parameterName to paramaterValue
            )
        )?.enqueue(object : retrofit2.Callback<VideoResponse> {
            // When t.message is null, toString() passes the text "null" along as the message.
            override fun onFailure(call: Call<VideoResponse>, t: Throwable) {
                a_2.b("onFailure: " + t.message)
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
                // isSuccessful covers only 2xx codes, so other statuses skip conversion and go
                // straight to the else branch.
                if (response.isSuccessful) {
                    try {
                        // onSuccess runs only if the body, pageTotal and the converted list are
                        // all non-null; otherwise onFailure reports the empty response.
                        (response.body() ?: throw IllegalStateException("Empty response body")).apply {
                            onSuccess(
                                pageTotal?.toInt() ?: throw IllegalStateException("Empty response body"),
                                response.body()?.toVideoIndexListItem() ?: throw IllegalStateException("Empty response body")
                            )
                        }
                    } catch (e: Exception) {
                        // onSuccess is called inside the try, so an exception thrown by the
                        // caller's own callback is also caught here and reported as a failure.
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
                    // The message is "Code " plus the status, e.g. a 404 gives "Code 404".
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
