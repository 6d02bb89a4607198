/*
 * Holds the Gson-parsed event index payload and converts its list into RegularEvent UI items.
 * Every entry, including a null one, becomes one item, with missing fields replaced by empty
 * strings, zero or fixed defaults, and its position in data stored as index.
 */
package com.belneza.kompas.official.events.index.data.raw

import com.belneza.kompas.official.events.index.data.EventItemUiModel
import com.google.gson.annotations.SerializedName

data class EventIndexResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("has_next")
    val lastPage: Boolean,

    @SerializedName("data")
    val data: List<EventItem?>
) {
    /**
     * Example: eventDate "12345" becomes 12345L, while a non-numeric or missing value becomes 0L;
     * thumbnail takes the src of the first image, or an empty string when there is none.
     */
    fun toEventItemUiModel(): List<EventItemUiModel> = data.mapIndexed { index, item ->
        EventItemUiModel.RegularEvent(
            id = item?.eventId ?: "",
            thumbnail = item?.image?.getOrNull(0)?.src ?: "",
            title = item?.title ?: "",
            location = item?.location ?: "",
            date = item?.eventDate?.toLongOrNull() ?: 0L,
            price = item?.price ?: 0,
            pin = item?.pin ?: "0",
            description = item?.description ?: "",
            tnc = item?.tnc ?: "",
            venue = item?.venue ?: "",
            address = item?.address ?: "",
            geolocation = item?.geolocation ?: "",
            bgColor = item?.background ?: "#00000000",
            eventType = item?.eventType ?: "",
            paymentBy = item?.paymentBy ?: "",
            paymentByCTA = item?.paymentByCTA ?: "",
            paymentByColor = item?.paymentByColor ?: "#00A783",
            externalUrl = item?.externalUrl ?: "",
            index = index,
            eventStatus = item?.eventStatus ?: "",
            eventDateCustom = item?.eventDateCustom ?: "",
            eventTimeCustom = item?.eventTimeCustom ?: "",
        )
    }
}
