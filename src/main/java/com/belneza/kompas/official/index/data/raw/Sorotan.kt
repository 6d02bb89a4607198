package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel

import java.util.Locale

import com.google.gson.annotations.SerializedName as JsonName

data class Sorotan(
    @JsonName("channel")
    val channel: String?,
    @JsonName("date")
    val date: String?,
    @JsonName("guid")
    val guid: String?,
    @JsonName("image")
    val image: String?,
    @JsonName("suptitle")
    val suptitle: Any?,
    @JsonName("thumb")
    val thumb: String?,
    @JsonName("title")
    val title: String?,
    @JsonName("url")
    val url: String?
){
    /**
     * Returns null unless guid, channel, title, date, image and url are all present. Suptitle and
     * thumb are not needed. Locale.ROOT keeps the lowercased channel the same on every device
     * locale.
     */
    fun toUiModel() = if (
        guid != null && channel != null && title != null
        && date != null && image != null && url != null
    ) IndexItemUiModel.ArticleListHorizontal.HorizontalArticleItem(
        guid = guid,
        channel = channel.lowercase(Locale.ROOT),
        title = title,
        date = date,
        thumbnailUrl = image,
        url = url
    ) else null
}
