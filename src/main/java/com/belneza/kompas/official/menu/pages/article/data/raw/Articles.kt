package com.belneza.kompas.official.menu.pages.article.data.raw

import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import unnamed.bq6

data class Articles(
    @bq6("title")
    val title: String,
    @bq6("url")
    val url: String,
    @bq6("image")
    val thumb: String,
    @bq6("channel")
    val channel: String,
    @bq6("date")
    val date: String
) {
    /**
     * Copies each raw field unchanged into the big-article model; only the name changes, with
     * image ending up as thumb.
     */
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
