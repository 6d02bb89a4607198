/*
 * Holds one article as Gson reads it, with the JSON "image" key stored in thumb, and turns it into
 * the big-card list model by copying its five fields across unchanged.
 */
package com.belneza.kompas.official.menu.pages.article.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel

data class Articles(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("image")
    val thumb: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("date")
    val date: String
) {
    fun toArticleListUiModel(): ArticleListItemUiModel.BigArticle {
        return ArticleListItemUiModel.BigArticle(
            title = title,
            url = url,
            thumb = thumb,
            channel = channel,
            date = date
        )
    }
}
