package com.belneza.kompas.official.events.myticket.data.raw

import unnamed.bq6

/**
 * eventDateCustom and eventTimeCustom are the only nullable fields; the response mapper shows "-"
 * when either is absent.
 */
data class MyTicketPreviewData(
    @bq6("event_image") val thumbnail: List<String>,
    @bq6("event_name") val eventName: String,
    @bq6("fullname") val fullName: String,
    @bq6("order_id") val orderId: String,
    @bq6("event_date") val eventDate: String,
    @bq6("location") val location: String,
    @bq6("ticket_code") val ticketCode: String,
    @bq6("qrcode") val qrcode: String,
    @bq6("ticket_type") val ticketType: String,
    @bq6("event_date_custom") val eventDateCustom: String?,
    @bq6("event_time_custom") val eventTimeCustom: String?
)
