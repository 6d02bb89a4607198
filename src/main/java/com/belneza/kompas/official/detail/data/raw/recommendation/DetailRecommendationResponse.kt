/*
 * Turns a recommendation payload parsed by Gson into horizontal article items for the detail
 * screen. A null entry, or one missing its guid, category, title or image, is dropped instead of
 * failing the whole list.
 */
package com.belneza.kompas.official.detail.data.raw.recommendation

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.google.gson.annotations.SerializedName

data class DetailRecommendationResponse(
    @SerializedName("totalItems")
    val totalItems: Int,
    @SerializedName("items")
    val items: List<Items?>?
) {
    fun toUiModel(): List<DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem>? {
        // A null items list returns null rather than an empty list, so callers can tell a missing
        // list from one with no usable entries.
        val itemslk = items ?: return null

        val uiModel = arrayListOf<DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem>()
        itemslk.forEach {
            val guid = it?.guid
            val channel = it?.kanal
            val title = it?.title
            val thumbnailUrl = it?.thumbnailUrl

            // Items missing any field are skipped
            if (guid != null && channel != null && title!= null && thumbnailUrl != null) {
                // The channel is lowercased, so "News" becomes "news"; totalItems is not used
                // here.
                uiModel.add(
                    DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem(
                        guid = guid,
                        thumbnailUrl = thumbnailUrl,
                        channel = channel.lowercase(),
                        title = title
                    )
                )
            }
        }

        return uiModel
    }
}
