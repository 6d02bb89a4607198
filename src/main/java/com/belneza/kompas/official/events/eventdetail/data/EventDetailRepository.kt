/*
 * Fetches one event's detail asynchronously and turns the response body into a top info item and a
 * detail item. The isLoading flag on the instance blocks overlapping requests, and each callback
 * path clears it.
 */
package com.belneza.kompas.official.events.eventdetail.data

import com.belneza.kompas.official.events.eventdetail.data.raw.EventDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.Logger
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.requestUrl

class EventDetailRepository: EventDetailDataSource {

    val restClient = RestClient()
    var isLoading = false

    override fun load(eventId: String,
                      onSuccess: (EventDetailItemUiModel.TopInfoTicket?, EventDetailItemUiModel.DetailTicket?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        // A call made while a request is in flight is dropped, and neither callback runs.
        if (isLoading) return

        isLoading = true
        restClient.apiService?.getEventDetail(eventId)?.enqueue(object : Callback<EventDetailResponse> {
            override fun onResponse(call: Call<EventDetailResponse>, response: Response<EventDetailResponse>) {
                if (call.isSuccessfulResponse(response)) {
                    try {
                        val result = response.body()
                        // If the body is null, both items are null and onSuccess still receives
                        // them.
                        val topInfo = result?.toTopInfoItemUiModel()
                        val detail = result?.toDetailItemUiModel()

                        onSuccess(topInfo, detail)
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.log()
                        onFailure(ApiCallFailureLogger(response.code(), call.requestUrl(), e.toString()))
                        isLoading = false
                    }
                } else {
                    isLoading = false
                    Logger.log()
                    onFailure(ApiCallFailureLogger(response.code(), call.requestUrl(), response.message()))
                }
            }

            override fun onFailure(call: Call<EventDetailResponse>, t: Throwable) {
                Logger.log()
                // The one-argument call resolves to the load parameter, not this override. With no
                // HTTP response, 503 is passed as the code.
                onFailure(ApiCallFailureLogger(503, call.requestUrl(), t.message.toString()))
                isLoading = false
            }

        })
    }

}
