package com.belneza.kompas.official.menu.pages.kolom.data.raw

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Parsed with Item but not carried into KolomListItem by the conversion.
 */
data class AuthorProfile(
	@JsonKey("name")
	val name: String?,
	@JsonKey("thumb")
	val thumb: String?,
	@JsonKey("profile")
	val profile: String?,
	@JsonKey("jobtitle")
	val jobtitle: String?
)
