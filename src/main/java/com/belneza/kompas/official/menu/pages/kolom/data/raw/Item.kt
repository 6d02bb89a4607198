/*
 * Represents one entry of the response's item list as Gson parses it; every field is nullable, so
 * absent JSON keys arrive as null instead of failing parsing.
 */
package com.belneza.kompas.official.menu.pages.kolom.data.raw

import com.google.gson.annotations.SerializedName

data class Item(

	@SerializedName("@attributes")
	val attribute: Attribute?,

	@SerializedName("suptitle")
	val suptitle: String?,

	@SerializedName("title")
	val title: String?,

	@SerializedName("teaser")
	val teaser: String?,

	@SerializedName("photo")
	val photo: String?,

	@SerializedName("date")
	val date: String?,

	@SerializedName("authorprofile")
	val authorprofile: AuthorProfile?
)
