/*
 * Declares a callback-based source of ticket rows, where each call reports either a possibly null
 * list of MyTicketItemUiModel or an ApiCallFailureLogger.
 */
package com.belneza.kompas.official.events.myticket.data

import unnamed.ApiCallFailureLogger

interface MyTicketDataSource {
    fun load(
        pageType: String,
        onSuccess: (List<MyTicketItemUiModel>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun showMyTicket(
        transactionId: String,
        onSuccess: (List<MyTicketItemUiModel>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
