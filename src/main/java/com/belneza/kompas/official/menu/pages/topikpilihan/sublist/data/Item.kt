/*
 * Gson binds the JSON keys named in each annotation to these nullable fields, so a missing key
 * just leaves its field null.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import com.google.gson.annotations.SerializedName

data class Item(

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("photo")
	val photo: String?,

	@field:SerializedName("thumb")
	val thumb: String?,

	@field:SerializedName("pubDate")
	val pubDate: String?,

	@field:SerializedName("guid")
	val guid: String?
)
