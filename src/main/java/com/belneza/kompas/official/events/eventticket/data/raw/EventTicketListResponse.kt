/*
 * Top-level Gson model of the event ticket response. It holds the status, the pagination and the
 * ticket list, and converts the list to UI items.
 */
package com.belneza.kompas.official.events.eventticket.data.raw

import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel
import com.google.gson.annotations.SerializedName

data class EventTicketListResponse(
    @SerializedName("status") val status: String,
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("data") val listEventTicket: List<EventTicket>,
) {
    // Deserialized entries and their fields may still be null, so every value gets a fallback
    fun toEventTicketListUiModel(): List<EventTicketItemUiModel> {
        // Each entry maps to one Ticket in the same order, with null fields becoming empty strings
        // or 0. maxPerUser "5" becomes 5, while a non-numeric value throws.
        return listEventTicket.map {
            EventTicketItemUiModel.Ticket(
                it?.ticketId.orEmpty(),
                it?.title.orEmpty(),
                it?.ticketType.orEmpty(),
                it?.description.orEmpty(),
                it?.description.orEmpty(),
                it?.price ?: 0,
                it?.availableStock ?: 0,
                it?.maxPerUser?.toInt() ?: 0,
                it?.validUntil.orEmpty()
            )
        }
    }
}
