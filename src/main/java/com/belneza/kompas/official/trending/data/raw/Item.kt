package com.belneza.kompas.official.trending.data.raw

import unnamed.bq6

/**
 * Every field is nullable; Terpopuler.toArticleListItem drops items lacking guid, channel, title,
 * pubDate, thumb or link.
 */
data class Item(

	@field:bq6("title")
	val title: String?,

	@field:bq6("link")
	val link: String?,

	@field:bq6("photo")
	val photo: String?,

	@field:bq6("thumb")
	val thumb: String?,

	@field:bq6("description")
	val description: String?,

	@field:bq6("suptitle")
	val suptitle: String?,

	@field:bq6("video")
	val video: String?,

	@field:bq6("hlsvideo")
	val hlsvideo: String?,

	@field:bq6("youtube_id")
	val youtube_id: String?,

	@field:bq6("pubDate")
	val pubDate: String?,

	@field:bq6("guid")
	val guid: String?,

	@field:bq6("channel")
	val channel: String?
)
