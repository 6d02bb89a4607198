/*
 * Contract for loading the order-detail rows and for submitting a payment with buyer details and
 * booked tickets. Neither call returns a value: results arrive through the success or failure
 * callback.
 */
package com.belneza.kompas.official.events.detailorder.data

import com.belneza.kompas.official.events.paymentstate.PaymentData
import unnamed.ApiCallFailureLogger

interface DetailOrderDataSource {
    fun load(
        onSuccess: (List<DetailOrderItemUiModel>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    /**
     * On success the callback receives an Int together with the PaymentData; failures are passed
     * as an ApiCallFailureLogger.
     */
    fun payment(
        eventId: String,
        fullName: String,
        gender: String,
        email: String,
        phone: String,
        listBookedTicket: List<DetailOrderItemUiModel.Ticket>,
        onSuccess: (Int, PaymentData) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
