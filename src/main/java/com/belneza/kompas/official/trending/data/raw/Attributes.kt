/*
 * Holds the paging limit and page from the response as nullable strings.
 */
package com.belneza.kompas.official.trending.data.raw

import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("limit")
	val limit: String?,

	@field:SerializedName("page")
	val page: String?
)
