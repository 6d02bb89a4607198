/*
 * Turns the Gson-mapped payment-state reply into a Struck display model, filling absent values
 * with placeholders.
 */
package com.belneza.kompas.official.events.paymentstate

import com.google.gson.annotations.SerializedName

import unnamed.parseDateMillis

data class PaymentStateResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("total") val total: Int,
    @SerializedName("data") val data: TransactionData?
) {
    /**
     * A null data block yields status "WAITING", date 0L, "-" for method and ID, price "0" and an
     * empty name.
     */
    fun toPaymentStateUiModel():Struck = Struck(
            paymentStatus = data?.status ?: "WAITING",
            paymentDate = data?.paymentDate?.parseDateMillis() ?: 0L,
            paymentMethod = data?.paymentMethod ?: "-",
            transactionId = data?.transactionId ?: "-",
            finalPrice = data?.finalPrice ?: "0",
            fullName = data?.fullName ?: ""
    )
}
