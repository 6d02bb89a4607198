/*
 * Fetches the ticket list for one event through the REST client and passes the ticket items to the
 * caller's success callback, or an ApiCallFailureLogger to the failure callback. The isLoading
 * flag is shared by every call on this instance. It is set before the request is enqueued and
 * cleared on each callback path, so a call that overlaps a running one is dropped rather than
 * queued.
 */
package com.belneza.kompas.official.events.eventticket.data

import com.belneza.kompas.official.events.eventticket.data.raw.EventTicketListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.Logger
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.urlOf

class EventTicketRepository : EventTicketDataSource {

    val restClient = RestClient()
    /**
     * True while a request is in flight; a load made during that time returns without invoking
     * either callback.
     */
    var isLoading = false

    override fun load(
        eventId: String,
        onSuccess: (List<EventTicketItemUiModel>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    ) {

        if (isLoading) {
            return
        }
        isLoading = true

        restClient.apiService
            ?.getEventTickets(eventId)
            ?.enqueue(object : Callback<EventTicketListResponse> {

                override fun onFailure(
                    call: Call<EventTicketListResponse>,
                    t: Throwable
                ) {
                    Logger.logError(t.message)

                    // No HTTP response exists on this path, so the fixed code 503 is reported with
                    // the throwable's message, or "null" when it has none.
                    onFailure(
                        ApiCallFailureLogger(
                            503,
                            call.urlOf(),
                            t.message.toString()
                        )
                    )

                    isLoading = false
                }

                override fun onResponse(
                    call: Call<EventTicketListResponse>,
                    response: Response<EventTicketListResponse>
                ) {
                    if (call.isSuccessfulResponse(response)) {
                        // Mapping can throw here. For example, a max_per_user value of "two" fails
                        // toInt, and the catch reports it with the HTTP code of the otherwise
                        // successful response.
                        try {
                            // A null body gives null here, which orEmpty turns into an empty list
                            // for onSuccess.
                            val responseList = response.body()
                                ?.toEventTicketListUiModel()

                            // Only ticket items are passed on
                            onSuccess(responseList.orEmpty().filterIsInstance<EventTicketItemUiModel.Ticket>())
                            isLoading = false

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.logError(e.toString())

                            onFailure(
                                ApiCallFailureLogger(
                                    response.code(),
                                    call.urlOf(),
                                    e.toString()
                                )
                            )

                            isLoading = false
                        }
                    } else {
                        // Only the status code is logged, and the failure message carries just
                        // that code, for example "Code 404".
                        Logger.logError(response.code().toString())

                        onFailure(
                            ApiCallFailureLogger(
                                response.code(),
                                call.urlOf(),
                                "Code ${response.code()}"
                            )
                        )

                        isLoading = false
                    }
                }
            })
    }
}
