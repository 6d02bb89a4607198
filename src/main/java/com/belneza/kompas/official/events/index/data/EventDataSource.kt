/*
 * Declares three callback-based loaders for the event index: events, headline banners and the
 * user's active tickets, each reporting a result list or an ApiCallFailureLogger.
 */
package com.belneza.kompas.official.events.index.data

import unnamed.ApiCallFailureLogger

interface EventDataSource {
    fun loadEvent(onSuccess: (List<EventItemUiModel>?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
    fun loadHeadlineEvent(onSuccess: (List<EventItemUiModel.BannerEventItem>) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
    fun loadMyTicket(onSuccess: (List<EventItemUiModel.MyTicket>?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
}
