/*
 * Implements EventDataSource over the Retrofit service from RestClient, enqueueing one
 * asynchronous call per loader and reporting each completed call through one of the caller's two
 * callbacks. Response bodies are turned into EventItemUiModel lists by converters on the raw
 * response types. HTTP errors, mapping exceptions and transport failures become
 * ApiCallFailureLogger values carrying a code, the request URL and a message. The isLoading flag
 * is shared by all three loaders: only loadHeadlineEvent checks and sets it, while every
 * completion path of each loader clears it.
 */
package com.belneza.kompas.official.events.index.data

import com.belneza.kompas.official.events.index.data.raw.EventIndexResponse
import com.belneza.kompas.official.events.index.data.raw.HeadlineEventResponse
import com.belneza.kompas.official.events.myticket.data.raw.HistoryOrderResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.RestClient
import unnamed.requestUrl

class EventRepository : EventDataSource {
    val restClient = RestClient()

    /**
     * While true, a further loadHeadlineEvent call returns without sending a request or invoking
     * either callback.
     */
    var isLoading = false

    override fun loadEvent(
        onSuccess: (List<EventItemUiModel>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // When apiService is null the safe calls skip the request and neither callback runs;
        // otherwise Retrofit later delivers either onResponse or onFailure.
        restClient.apiService?.getEventIndex()?.enqueue(object :
            Callback<EventIndexResponse> {
            override fun onResponse(
                call: Call<EventIndexResponse>,
                response: Response<EventIndexResponse>
            ) {
                if (response.isSuccessful) {
                    // onSuccess runs inside the try, so an exception thrown by the mapping or by
                    // the caller's own success handler is reported through onFailure with the HTTP
                    // code, for example 200.
                    try {
                        val responseBody = response.body()
                        // A null body yields null here, and that null is passed on to onSuccess
                        // unchanged.
                        val items = responseBody?.toEventItemUiModel()

                        onSuccess.invoke(items)
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e("getEvent: $e")
                        onFailure.invoke(
                            ApiCallFailureLogger(
                                errorCode = response.code(),
                                errorUrl = call.requestUrl(),
                                errorMessage = e.toString()
                            )
                        )
                        isLoading = false
                    }
                } else {
                    Timber.e("getEvent: ${response.code()}")
                    // Non-2xx codes are reported with a message built from the code alone, so 404
                    // gives "Code 404".
                    onFailure.invoke(
                        ApiCallFailureLogger(
                            errorCode = response.code(),
                            errorUrl = call.requestUrl(),
                            errorMessage = "Code ${response.code()}"
                        )
                    )
                    isLoading = false
                }

            }

            override fun onFailure(call: Call<EventIndexResponse>, t: Throwable) {
                Timber.e("getEvent Failed: ${t.message}")
                // Transport failures have no HTTP status, so 503 is reported; a null throwable
                // message becomes the text "null".
                onFailure.invoke(
                    ApiCallFailureLogger(
                        errorCode = 503,
                        errorUrl = call.requestUrl(),
                        errorMessage = t.message.toString()
                    )
                )
                isLoading = false
            }

        })
    }


    override fun loadHeadlineEvent(
        onSuccess: (List<EventItemUiModel.BannerEventItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // A call made while isLoading is true is dropped silently, without invoking either
        // callback.
        if (!isLoading) {
            isLoading = true
            restClient.apiService?.getHeadlineEvent()?.enqueue(object :
                Callback<HeadlineEventResponse> {
                override fun onResponse(
                    call: Call<HeadlineEventResponse>,
                    response: Response<HeadlineEventResponse>
                ) {
                    // Starts empty so that a non-success response or a null body ends up as an
                    // empty list delivered to onSuccess rather than as a failure.
                    val items: ArrayList<EventItemUiModel.BannerEventItem> = ArrayList()
                    if (response.isSuccessful) {
                        try {
                            val responseBody = response.body()

                            // Only headline banners of type "EVENT" are shown
                            responseBody?.toHeadlineEventItemUiModel()?.forEach { item ->
                                if (item.type == "EVENT") {
                                    // For banners typed EVENT, OTHER, EVENT, two items are kept,
                                    // in response order.
                                    items.add(item)
                                }
                            }

                            onSuccess.invoke(items)
                            isLoading = false
                            // Returning here keeps the fallback onSuccess after the if block from
                            // firing a second time.
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e("loadHeadlineEvent: $e")
                            onFailure.invoke(
                                ApiCallFailureLogger(
                                    errorCode = response.code(),
                                    errorUrl = call.requestUrl(),
                                    errorMessage = e.toString()
                                )
                            )
                            isLoading = false
                            return
                        }

                    }
                    // Reached only for non-2xx responses, which are reported as success with the
                    // empty list.
                    onSuccess.invoke(items)
                    isLoading = false
                }

                override fun onFailure(call: Call<HeadlineEventResponse>, t: Throwable) {
                    Timber.e("loadHeadlineEvent: ${t.message}")
                    // Transport failures here also report 503, and isLoading is cleared afterwards
                    // so the next call can run.
                    onFailure.invoke(
                        ApiCallFailureLogger(
                            errorCode = 503,
                            errorUrl = call.requestUrl(),
                            errorMessage = t.message.toString()
                        )
                    )
                    isLoading = false
                }

            })
        }

    }

    override fun loadMyTicket(
        onSuccess: (List<EventItemUiModel.MyTicket>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {
        // Values are stringified with toString, so a null user is sent as the literal text "null"
        // for user_id and lgn_w; event_status is always "active".
        val param = HashMap<String, String>().apply {
            put("user_id", AppPreferences.user?.userId.toString())
            put("kmp_uid", AppPreferences.userAuthToken.toString())
            put("lgn_w", AppPreferences.user?.loginVendor.toString())
            put("event_status", "active")
        }
        restClient.apiService?.getOrderHistory(param)
            ?.enqueue(object : Callback<HistoryOrderResponse> {
                override fun onResponse(
                    call: Call<HistoryOrderResponse>,
                    response: Response<HistoryOrderResponse>
                ) {
                    // Success, mapping-error, HTTP-error and transport-failure handling follow
                    // loadEvent, including onSuccess(null) for a missing body.
                    if (response.isSuccessful) {
                        try {
                            val responseBody = response.body()
                            val items = responseBody?.toMyEventListForIndexUiModel()

                            onSuccess.invoke(items)
                            isLoading = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.e("loadMyTicket: $e")
                            onFailure.invoke(
                                ApiCallFailureLogger(
                                    errorCode = response.code(),
                                    errorUrl = call.requestUrl(),
                                    errorMessage = e.toString()
                                )
                            )
                            isLoading = false
                        }
                    } else {
                        Timber.e("loadMyTicket: ${response.code()}")
                        onFailure.invoke(
                            ApiCallFailureLogger(
                                errorCode = response.code(),
                                errorUrl = call.requestUrl(),
                                errorMessage = "Code ${response.code()}"
                            )
                        )
                        isLoading = false
                    }
                }

                override fun onFailure(call: Call<HistoryOrderResponse>, t: Throwable) {
                    Timber.e("loadMyTicket: ${t.message}")
                    onFailure.invoke(
                        ApiCallFailureLogger(
                            errorCode = 503,
                            errorUrl = call.requestUrl(),
                            errorMessage = t.message.toString()
                        )
                    )
                    isLoading = false
                }

            })


    }

}
