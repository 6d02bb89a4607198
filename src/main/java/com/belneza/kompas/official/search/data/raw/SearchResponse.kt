/*
 * Gson model of a search reply that holds the total hit count and a nullable list of Search
 * entries, and maps those entries to SearchListItem models.
 */
package com.belneza.kompas.official.search.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.search.data.SearchItemUiModel

data class SearchResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("data")
    val data: List<Search>?
) {
    /**
     * Returns null when data is null. Every field except image goes through toString, so a missing
     * value becomes the text null.
     */
    fun toSearchListUiModel(): List<SearchItemUiModel.SearchListItem>? {
        return this.data?.map { dt ->
            val type = dt.type.toString()
            val title = dt.title.toString()
            val teaser = dt.teaser.toString()
            val url = dt.url.toString()
            val image = dt.image
            val date = dt.date.toString()
            val category = dt.category?.lowercase().toString()
            val guid = dt.guid.toString()
            val videoId = dt.video_id.toString()
            SearchItemUiModel.SearchListItem(
                SearchItemUiModel.ViewType.SEARCH_LIST_ITEM.intValue,
                type, title, teaser, url, image, date, category, guid, videoId
            )
        }
    }
}
