/*
 * Maps one popular-list entry parsed by Gson into a numbered article row for the index screen, or
 * to null when the entry is incomplete.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName

data class IndexTerpopuler(

	@field:SerializedName("guid")
	val guid: String?,

	@field:SerializedName("image")
	val image: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("url")
	val url: String?,

	@field:SerializedName("thumb")
	val thumb: String?,

	@field:SerializedName("channel")
	val channel: String?,

	@field:SerializedName("date")
	val date: String?
) {

	/**
	 * Returns an item only when guid, channel, title, date, image and url are all non-null. Thumb
	 * is never read, and image becomes the thumbnail URL.
	 */
	fun toUiModel(): IndexItemUiModel.NumberedArticleItem? {
		return if (
			guid != null
			&& channel != null
			&& title != null
			&& date != null
			&& image != null
			&& url != null
		) {
			// Type is empty and index is 0 for every item, so any ranking shown is not taken
			// from this data.
			IndexItemUiModel.NumberedArticleItem(
				type = "",
				index = 0,
				guid = guid,
				channel = channel,
				title = title,
				date = date,
				thumbnailUrl = image,
				url = url,
			)
		} else {
			// An entry missing any one of the six fields yields null rather than a partial item.
			null
		}
	}
}
