/*
 * Loads an event's ticket rows, calling onSuccess with a possibly null list or onFailure.
 */
package com.belneza.kompas.official.events.eventticket.data

import unnamed.ApiCallFailureLogger

interface EventTicketDataSource {
    fun load( eventId: String,
              onSuccess: (List<EventTicketItemUiModel>?) -> Unit,
              onFailure: (ApiCallFailureLogger) -> Unit )
}
