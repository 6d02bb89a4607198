/*
 * Gson maps the snake_case JSON keys onto these properties through @SerializedName, so a property
 * can be renamed without changing the wire format; here the payment date stays a String.
 */
package com.belneza.kompas.official.events.paymentstate

import com.google.gson.annotations.SerializedName

data class TransactionData(
    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("payment_date")
    val paymentDate: String,

    @SerializedName("payment_method")
    val paymentMethod: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("final_price")
    val finalPrice: String,

    @SerializedName("fullname")
    val fullName: String

)
