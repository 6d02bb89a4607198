/*
 * Carries an item's path and xmlpath; items lacking either are dropped during mapping.
 */
package com.belneza.kompas.official.menu.pages.kolom.data.raw

import com.google.gson.annotations.SerializedName

data class Attribute(
	@SerializedName("path")
	val path: String?,
	@SerializedName("xmlpath")
	val xmlpath: String?
)
