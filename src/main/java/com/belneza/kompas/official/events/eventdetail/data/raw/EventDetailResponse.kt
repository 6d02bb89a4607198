/*
 * Maps the event detail reply into the two UI models for the detail section and the top info
 * section. Both mappers read the same nullable data item and give each missing value an empty
 * string, zero or a fixed label, so a reply without data still yields filled models.
 */
package com.belneza.kompas.official.events.eventdetail.data.raw

import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel
import com.google.gson.annotations.SerializedName
import kotlin.text.toLongOrNull

data class EventDetailResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: EventItem?,
) {
    /**
     * Copies only text fields; with null data every field becomes an empty string.
     */
    fun toDetailItemUiModel(): EventDetailItemUiModel.DetailTicket {
        return EventDetailItemUiModel.DetailTicket(
            title = this.data?.title ?: "",
            description = this.data?.description ?: "",
            address = this.data?.address ?: "",
            location = this.data?.location ?: "",
            geolocation = this.data?.geolocation ?: "",
            venue = this.data?.venue ?: "",
            tnc = this.data?.tnc ?: ""
        )
    }

    /**
     * Date and time both come from parsing the same event_date string as a Long, so they are
     * always equal, and a non-numeric value such as "abc" gives 0L for both. The thumbnail is the
     * src of the first image, or empty when the list is empty.
     */
    fun toTopInfoItemUiModel(): EventDetailItemUiModel.TopInfoTicket {
        return EventDetailItemUiModel.TopInfoTicket(
            thumbnail = this.data?.image?.firstOrNull()?.src ?: "",
            title = this.data?.title ?: "",
            date = this.data?.eventDate?.toLongOrNull() ?: 0L,
            time = this.data?.eventDate?.toLongOrNull() ?: 0L,
            price = this.data?.price ?: 0,
            location = this.data?.location ?: "",
            availableStock = this.data?.availableStock ?: 0,
            eventType = this.data?.eventType ?: "",
            externalUrl = this.data?.externalUrl ?: "",
            ctaButton = this.data?.ctaButton ?: "Pesan Tiket Sekarang",
            tags = this.data?.tags ?: "",
            eventStatus = this.data?.eventStatus ?: "",
            eventDateCustom = this.data?.eventDateCustom ?: "",
            eventTimeCustom = this.data?.eventTimeCustom ?: ""
        )
    }
}
