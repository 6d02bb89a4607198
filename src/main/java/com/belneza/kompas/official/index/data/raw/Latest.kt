/*
 * Converts one parsed latest-news entry into either an index-screen article row or a small article
 * for article lists. Both are built from the same six required fields.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Latest(

	@field:SerializedName("channel")
	val channel: String?,

	@field:SerializedName("date")
	val date: String?,

	@field:SerializedName("guid")
	val guid: String?,

	@field:SerializedName("image")
	val image: String?,

	@field:SerializedName("suptitle")
	val suptitle: String?,

	@field:SerializedName("thumb")
	val thumb: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("url")
	val url: String?
) {

	/**
	 * Tags each item with type "hari ini". It lowercases channel with Locale.ROOT, so "News"
	 * becomes "news" whatever the device locale.
	 */
	fun toUiModel(): IndexItemUiModel.ArticleListItem? {
		return if (
			guid != null
			&& channel != null
			&& title != null
			&& date != null
			&& image != null
			&& url != null
		) {
			IndexItemUiModel.ArticleListItem(
				type = "hari ini",
				guid = guid,
				channel = channel.lowercase(Locale.ROOT),
				title = title,
				date = date,
				thumbnailUrl = image,
				url = url
			)
		} else {
			null
		}
	}

	/**
	 * Uses the same null checks and channel lowercasing as toUiModel, but SmallArticle has no
	 * type. Neither mapping reads suptitle or thumb.
	 */
	fun toArticleListUiModel(): ArticleListItemUiModel.SmallArticle? {
		return if (
			guid != null
			&& channel != null
			&& title != null
			&& date != null
			&& image != null
			&& url != null
		) {
			ArticleListItemUiModel.SmallArticle(
				guid = guid,
				thumbnailUrl = image,
				channel = channel.lowercase(Locale.ROOT),
				title = title,
				date = date,
				url = url
			)
		} else {
			null
		}
	}
}
