/*
 * Gson model of one order in the history reply. Every field is nullable, so missing JSON keys
 * arrive as null, and HistoryOrderResponse replaces them with defaults when mapping.
 */
package com.belneza.kompas.official.events.myticket.data.raw

import com.google.gson.annotations.SerializedName


data class HistoryOrderData(
	@SerializedName("order_id") val orderId : String?,
	@SerializedName("transaction_id") val transactionId : String?,
	@SerializedName("payment_date") val paymentDate : String?,
	@SerializedName("payment_method") val paymentMethod : String?,
	@SerializedName("event_title") val eventTitle : String?,
	@SerializedName("event_image") val eventImage : List<String>?,
	@SerializedName("status") val status : String?,
	@SerializedName("event_location") val eventLocation : String?,
	@SerializedName("purchase_date") val purchaseDate : String?,
	@SerializedName("payment_link") val paymentLink : String?
)
