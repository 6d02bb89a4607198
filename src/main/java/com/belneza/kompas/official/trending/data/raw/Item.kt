/*
 * Mirrors one raw trending entry as Gson maps it from JSON, and every field is nullable because a
 * key may be absent.
 */
package com.belneza.kompas.official.trending.data.raw

import com.google.gson.annotations.SerializedName

/**
 * Terpopuler's conversion reads only guid, channel, title, pubDate, thumb and link.
 */
data class Item(

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("link")
	val link: String?,

	@field:SerializedName("photo")
	val photo: String?,

	@field:SerializedName("thumb")
	val thumb: String?,

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("suptitle")
	val suptitle: String?,

	@field:SerializedName("video")
	val video: String?,

	@field:SerializedName("hlsvideo")
	val hlsvideo: String?,

	@field:SerializedName("youtube_id")
	val youtube_id: String?,

	@field:SerializedName("pubDate")
	val pubDate: String?,

	@field:SerializedName("guid")
	val guid: String?,

	@field:SerializedName("channel")
	val channel: String?
)
