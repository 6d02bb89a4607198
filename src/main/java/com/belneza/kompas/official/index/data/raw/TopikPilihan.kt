/*
 * Gson-mapped raw record for a chosen topic, whose toUiModel passes every field, nullable ones
 * included, unchanged to the UI list item.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName

data class TopikPilihan(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("news_items")
    val items: List<NewsItem>?,
) {
    /**
     * Arguments are positional, so they must follow the item constructor's parameter order.
     */
    fun toUiModel() = IndexItemUiModel.TopikPilihanList.TopikPilihanItem(
        id, title, description, path, photo, items
    )
}
