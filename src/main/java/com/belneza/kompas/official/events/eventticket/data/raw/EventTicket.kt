/*
 * Gson model of one ticket in the event ticket response, read from snake_case JSON keys.
 * max_per_user arrives as a string and becomes a number only during UI mapping.
 */
package com.belneza.kompas.official.events.eventticket.data.raw

import com.google.gson.annotations.SerializedName

data class EventTicket(
    @SerializedName("ticket_id") val ticketId: String,
    @SerializedName("title") val title: String,
    @SerializedName("ticket_type") val ticketType: String,
    @SerializedName("available_stock") val availableStock: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("description") val description: String,
    @SerializedName("max_per_user") val maxPerUser: String,
    @SerializedName("valid_from") val validFrom: String,
    @SerializedName("valid_until") val validUntil: String,
)
