package com.belneza.kompas.official.events.myticket.data.raw

import bq6

/**
 * Every field is nullable because any key may be absent from the response. The mappers supply the
 * defaults.
 */
data class HistoryOrderData(
	@bq6("order_id") val orderId : String?,
	@bq6("transaction_id") val transactionId : String?,
	@bq6("payment_date") val paymentDate : String?,
	@bq6("payment_method") val paymentMethod : String?,
	@bq6("event_title") val eventTitle : String?,
	@bq6("event_image") val eventImage : List<String>?,
	@bq6("status") val status : String?,
	@bq6("event_location") val eventLocation : String?,
	@bq6("purchase_date") val purchaseDate : String?,
	@bq6("payment_link") val paymentLink : String?
)
