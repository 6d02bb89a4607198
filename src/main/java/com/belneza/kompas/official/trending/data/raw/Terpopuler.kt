/*
 * Wraps the raw list of trending entries and turns the complete ones into article rows.
 */
package com.belneza.kompas.official.trending.data.raw

import com.belneza.kompas.official.trending.data.TrendingItemUiModel
import com.google.gson.annotations.SerializedName

data class Terpopuler(

	@field:SerializedName("item")
	val item: List<Item?>?
) {

	// Items missing any required field are skipped
	fun toArticleListItem() = item?.mapNotNull {
		// These null checks let Kotlin smart-cast `it` and each field to non-null for the
		// constructor below.
		if (
			it?.guid != null
			&& it.channel != null
			&& it.title != null
			&& it.pubDate != null
			&& it.thumb != null
			&& it.link != null
		) {
			TrendingItemUiModel.ArticleListItem(
				date = it.pubDate,
				channel = it.channel,
				guid = it.guid,
				thumbnailUrl = it.thumb,
				title = it.title,
				url = it.link
			)

		} else {
			// mapNotNull drops this null, and a null item list makes the whole result null instead
			// of empty.
			null
		}
	}
}
