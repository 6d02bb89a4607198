package com.belneza.kompas.official.events.eventdetail.data

import com.belneza.kompas.official.events.eventdetail.data.raw.EventDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.Logs
import unnamed.RestClient
import unnamed.isSuccessful
import unnamed.requestUrl

class EventDetailRepository: EventDetailDataSource {

    val restClient = RestClient()
    var isLoading = false

    override fun load(eventId: String,
                      onSuccess: (EventDetailItemUiModel.TopInfoTicket?, EventDetailItemUiModel.DetailTicket?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        // A call made while one is in flight is dropped; neither callback runs for it.
        if (isLoading) return

        isLoading = true
        restClient.service?.getEventDetail(eventId)?.enqueue(object : Callback<EventDetailResponse> {
            override fun onResponse(call: Call<EventDetailResponse>, response: Response<EventDetailResponse>) {
                if (isSuccessful(call, response)) {
                    try {
                        val result = response.body()
                        // A null body yields null for both models, still reported through
                        // onSuccess.
                        val topInfo = result?.toTopInfoItemUiModel()
                        val detail = result?.toDetailItemUiModel()

                        onSuccess(topInfo, detail)
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logs.tree.log()
                        onFailure(ApiCallFailureLogger(response.code(), requestUrl(call), e.toString()))
                        isLoading = false
                    }
                }
            }

            override fun onFailure(call: Call<EventDetailResponse>, t: Throwable) {
                Logs.tree.log()
                // With no response to read a code from, transport failures are reported as 503.
                onFailure(ApiCallFailureLogger(503, requestUrl(call), t.message.toString()))
                isLoading = false
            }

        })
    }

}
