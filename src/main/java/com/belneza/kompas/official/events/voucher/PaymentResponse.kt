/*
 * Gson-mapped reply to a payment request: a success flag, a message, the transaction id and a
 * payment link.
 */
package com.belneza.kompas.official.events.voucher

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("payment_link")
    val paymentLink: String
)
