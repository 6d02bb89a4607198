package com.belneza.kompas.official.trending.data.raw

import unnamed.bq6

/**
 * Both fields are nullable strings, so page and limit may be absent.
 */
data class Attributes(

	@field:bq6("limit")
	val limit: String?,

	@field:bq6("page")
	val page: String?
)
