package com.belneza.kompas.official.menu.pages.kolom.data.raw

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields are required; an Item lacking either is dropped from the list.
 */
data class Attribute(
	@JsonKey("path")
	val path: String?,
	@JsonKey("xmlpath")
	val xmlpath: String?
)
