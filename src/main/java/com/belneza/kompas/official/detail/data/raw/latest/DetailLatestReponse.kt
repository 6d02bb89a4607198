/*
 * Converts the Gson-parsed latest feed into large article list items for one channel, walking the
 * response, then Latest, then its item list.
 */
package com.belneza.kompas.official.detail.data.raw.latest

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.google.gson.annotations.SerializedName

data class DetailLatestReponse(
    @SerializedName("latest")
    val latest: Latest?
) {
    fun toDetailListLargeItemUiModel(
        channel: String
    ) : List<DetailItemUiModel.ArticleListLargeItem>? {
        // A missing latest or item list returns null, while an empty item list returns an empty
        // list, so null and empty mean different things.
        val detailLatest = latest ?: return null
        val detailItem = detailLatest.item ?: return null

        // Items missing any required field are skipped
        return detailItem.mapNotNull {
            // A null entry in the list leaves every field null, so it is dropped too.
            val guid = it?.guid
            val thumbUri = it?.thumb
            // The category always comes from the channel argument, not from the item.
            val category = channel
            val title = it?.title
            val date = it?.pubDate
            val link = it?.link

            if (
                guid == null
                || thumbUri == null
                || title == null
                || date == null
                || link == null
            ) null
            else {
                DetailItemUiModel.ArticleListLargeItem(
                    guid,
                    thumbUri,
                    category,
                    title,
                    date,
                    link
                )
            }
        }
    }
}
