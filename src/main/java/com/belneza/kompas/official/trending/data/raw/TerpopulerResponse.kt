package com.belneza.kompas.official.trending.data.raw

import unnamed.bq6

/**
 * terpopuler is nullable, so callers must handle a response without it.
 */
data class TerpopulerResponse(
	@bq6("terpopuler")
	val terpopuler : Terpopuler?
)
