package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import unnamed.bq6

data class Headline(
    @field:bq6("channel") val channel: String?,
    @field:bq6("date") val date: String?,
    @field:bq6("guid") val guid: String?,
    @field:bq6("image") val image: String?,
    @field:bq6("suptitle") val suptitle: Any?,
    @field:bq6("thumb") val thumb: String?,
    @field:bq6("title") val title: String?,
    @field:bq6("url") val url: String?
) {
    /**
     * Returns null if any required field is missing. Suptitle and thumb are never used here.
     */
    fun toUiModel(): IndexItemUiModel.ArticleListItem? {
        guid ?: return null
        channel ?: return null
        title ?: return null
        date ?: return null
        image ?: return null
        url ?: return null
        // The channel is lowercased, so "News" and "news" give the same category. The layoutType
        // is always "headline".
        return IndexItemUiModel.ArticleListItem(
            layoutType = "headline",
            id = guid,
            category = channel.lowercase(),
            title = title,
            publishedAt = date,
            imageUrl = image,
            contentUrl = url
        )
    }
}
