/*
 * Wraps the headline payload's data array and turns each HeadlineItem into a BannerEventItem for
 * the UI layer.
 */
package com.belneza.kompas.official.events.index.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.events.index.data.EventItemUiModel


data class HeadlineEventResponse(
    @SerializedName("data")
    val data: List<HeadlineItem>,
) {
    /**
     * Copies all seven HeadlineItem fields by name, keeping list order and size, so an empty data
     * array gives an empty list.
     */
    fun toHeadlineEventItemUiModel(): List<EventItemUiModel.BannerEventItem> {
        return data.map { result ->
            EventItemUiModel.BannerEventItem(
                id = result.id,
                image = result.image,
                type = result.type,
                value = result.value,
                startDate = result.startDate,
                endDate = result.endDate,
                order = result.order
            )
        }
    }
}
