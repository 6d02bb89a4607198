/*
 * Wraps a raw article list response and turns its items into small-article UI models, dropping any
 * entry that lacks a needed field.
 */
package com.belneza.kompas.official.menu.data.raw

import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.google.gson.annotations.SerializedName

data class LestariResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("totals") val totals: Int?,
    @SerializedName("items") val items: List<Items>?,
) {
    fun toArticleListUiModel(): List<ArticleListItemUiModel.SmallArticle> {
        // A null items list gives an empty list through orEmpty, and an item missing any of the
        // six fields is skipped rather than failing the whole list.
        return items?.mapNotNull { item ->
            val id = item.item_id ?: return@mapNotNull null
            val category = item.category ?: return@mapNotNull null
            val title = item.title ?: return@mapNotNull null
            val publishedDate = item.published_date ?: return@mapNotNull null
            val imageUrl = item.image ?: return@mapNotNull null
            val originUrl = item.url ?: return@mapNotNull null
            // The item id becomes guid, image becomes the thumbnail and category becomes the
            // channel.
            ArticleListItemUiModel.SmallArticle(
                guid = id,
                thumbnailUrl = imageUrl,
                channel = category,
                title = title,
                date = publishedDate,
                url = originUrl
            )
        }.orEmpty()
    }
}
