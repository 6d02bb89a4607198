/*
 * Turns one parsed video entry into a video list row, or into null when needed fields are missing.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName

data class Kompastv(

	@field:SerializedName("date")
	val date: String?,

	@field:SerializedName("duration")
	val duration: String?,

	@field:SerializedName("embed")
	val embed: String?,

	@field:SerializedName("image")
	val image: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("url")
	val url: String?
) {

	/**
	 * Needs only title, image and embed, and ignores date, duration and url. The embed value, not
	 * url, becomes videoUrl.
	 */
	fun toUiModel(): IndexItemUiModel.VideoListItem? {
		return if (
			title != null
			&& image != null
			&& embed != null
		) {
			IndexItemUiModel.VideoListItem(
				title = title,
				image = image,
				videoUrl = embed
			)
		} else {
			null
		}
	}
}
