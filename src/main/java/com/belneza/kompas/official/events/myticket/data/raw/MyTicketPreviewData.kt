/*
 * Gson model for one ticket-preview entry. Each annotation maps a JSON key to its Kotlin property,
 * so the Kotlin names can change freely but the keys must not. Only the custom date and time
 * fields are declared nullable.
 */
package com.belneza.kompas.official.events.myticket.data.raw

import com.google.gson.annotations.SerializedName


data class MyTicketPreviewData(
    @SerializedName("event_image") val thumbnail: List<String>,
    @SerializedName("event_name") val eventName: String,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("event_date") val eventDate: String,
    @SerializedName("location") val location: String,
    @SerializedName("ticket_code") val ticketCode: String,
    @SerializedName("qrcode") val qrcode: String,
    @SerializedName("ticket_type") val ticketType: String,
    @SerializedName("event_date_custom") val eventDateCustom: String?,
    @SerializedName("event_time_custom") val eventTimeCustom: String?
)
