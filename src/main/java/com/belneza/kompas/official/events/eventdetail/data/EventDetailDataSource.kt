/*
 * Declares the contract for loading one event's detail through success or failure callbacks.
 */
package com.belneza.kompas.official.events.eventdetail.data

import unnamed.ApiCallFailureLogger

interface EventDetailDataSource {
    fun load(eventId: String,
             onSuccess: (EventDetailItemUiModel.TopInfoTicket?, EventDetailItemUiModel.DetailTicket?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
}
