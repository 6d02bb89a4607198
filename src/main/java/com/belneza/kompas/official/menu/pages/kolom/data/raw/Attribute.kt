package com.belneza.kompas.official.menu.pages.kolom.data.raw

import unnamed.JsonKey

/**
 * Both fields are required; an Item lacking either is dropped from the list.
 */
data class Attribute(
	@JsonKey("path")
	val path: String?,
	@JsonKey("xmlpath")
	val xmlpath: String?
)
