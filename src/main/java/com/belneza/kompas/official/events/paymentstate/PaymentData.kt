/*
 * Immutable payment result whose defaults let it be built with no arguments.
 */
package com.belneza.kompas.official.events.paymentstate

data class PaymentData(
    val status: Boolean = false,
    val message: String = "",
    val fullName: String = "",
    val transactionId: String = "",
    val paymentLink: String = ""
)
