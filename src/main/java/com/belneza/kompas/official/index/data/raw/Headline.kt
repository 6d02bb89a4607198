/*
 * Converts a Gson-parsed headline into an article list item, and drops it when any field that item
 * needs is missing.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName

data class Headline(
    @field:SerializedName("channel") val channel: String?,
    @field:SerializedName("date") val date: String?,
    @field:SerializedName("guid") val guid: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("suptitle") val suptitle: Any?,
    @field:SerializedName("thumb") val thumb: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("url") val url: String?
) {
    /**
     * Returns null unless guid, channel, title, date, image and url are all present; thumb and
     * suptitle are never read, and image becomes the thumbnail URL.
     */
    fun toUiModel(): IndexItemUiModel.ArticleListItem? {
        // Each early return also smart-casts its field to non-null, so the constructor below gets
        // plain strings.
        guid ?: return null
        channel ?: return null
        title ?: return null
        date ?: return null
        image ?: return null
        url ?: return null
        // The channel is lowercased, so "News" and "news" give the same channel. The type
        // is always "headline".
        return IndexItemUiModel.ArticleListItem(
            type = "headline",
            guid = guid,
            channel = channel.lowercase(),
            title = title,
            date = date,
            thumbnailUrl = image,
            url = url
        )
    }
}
