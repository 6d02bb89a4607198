package com.belneza.kompas.official.events.myticket.data

import unnamed.ApiCallFailureLogger

/** The ticket loads' callbacks, as MyTicketDataSource declares them. */
typealias OnSuccess = (List<MyTicketItemUiModel>?) -> Unit
typealias OnFailure = (ApiCallFailureLogger) -> Unit
