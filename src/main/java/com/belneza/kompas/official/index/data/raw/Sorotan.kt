/*
 * Raw highlighted-article record parsed by Gson with every field nullable, turned into a
 * horizontal article item only when it is complete.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel

import java.util.Locale

import com.google.gson.annotations.SerializedName

data class Sorotan(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("suptitle")
    val suptitle: Any?,
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
){
    /**
     * Yields null unless guid, channel, title, date, image and url are all non-null; empty strings
     * still pass; suptitle and thumb are dropped, image becomes thumbnailUrl, and channel is
     * lowercased with Locale.ROOT so "Top" becomes "top" whatever the device language.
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
