/*
 * Holds the author block Gson parses from each item's authorprofile key; missing keys leave fields
 * null.
 */
package com.belneza.kompas.official.menu.pages.kolom.data.raw

import com.google.gson.annotations.SerializedName

data class AuthorProfile(
	@SerializedName("name")
	val name: String?,
	@SerializedName("thumb")
	val thumb: String?,
	@SerializedName("profile")
	val profile: String?,
	@SerializedName("jobtitle")
	val jobtitle: String?
)
