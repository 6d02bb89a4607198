package com.belneza.kompas.official.detail.data.raw.comment

import unnamed.bq6

/**
 * Both comment lists allow null for the list itself and for each element.
 */
data class Results(

	@field:bq6("komentar")
	val comments: List<Comments?>?,

	@field:bq6("xmlpath")
	val xmlPath: String?,

	@field:bq6("last")
	val last: Boolean?,

	@field:bq6("pst")
	val pst: Int?,

	@field:bq6("total")
	val total: Int?,

	@field:bq6("sort")
	val sort: String?,

	@field:bq6("pinned_comments")
	val pinnedComments: List<Comments?>?
)
