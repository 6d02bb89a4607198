package com.belneza.kompas.official.menu.pages.kolom.data.raw

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field except authorprofile must be present, or toKolomListUiModel skips the item.
 */
data class Item(

	@JsonKey("@attributes")
	val attribute: Attribute?,

	@JsonKey("suptitle")
	val suptitle: String?,

	@JsonKey("title")
	val title: String?,

	@JsonKey("teaser")
	val teaser: String?,

	@JsonKey("photo")
	val photo: String?,

	@JsonKey("date")
	val date: String?,

	@JsonKey("authorprofile")
	val authorprofile: AuthorProfile?
)
