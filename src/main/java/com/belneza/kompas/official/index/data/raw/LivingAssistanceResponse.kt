/*
 * Wraps the living-assistance payload and converts its raw items into UI-model items, one for one
 * and in the same order.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel

import com.google.gson.annotations.SerializedName

data class LivingAssistanceResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("location")
    val location: String,
    @SerializedName("data")
    val data: List<LivingAssistanceItem>
) {
    /**
     * Copies each item's fields unchanged except the numeric type, which goes through
     * Type.getType, and adds the response-level location to every item; an empty data list yields
     * an empty list, and status is never checked.
     */
    fun toUiModel() = data.map {
        IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem(
            type = IndexItemUiModel.LivingAssistanceList.Type.getType(it.type),
            title = it.title,
            id = it.id,
            icon = it.icon,
            value1 = it.value1,
            value2 = it.value2,
            value3 = it.value3,
            url = it.url,
            location = location,
            divId = it.divId,
            clickable = it.clickable,
            showInIndex = it.showInIndex,
            pin = it.pin
        )
    }
}
