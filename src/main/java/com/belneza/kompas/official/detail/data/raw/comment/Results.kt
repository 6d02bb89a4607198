/*
 * Gson fills this from a comment-listing response: regular and pinned comment lists plus paging
 * and sort fields, each nullable because Gson leaves absent keys null.
 */
package com.belneza.kompas.official.detail.data.raw.comment

import com.google.gson.annotations.SerializedName

data class Results(

	@field:SerializedName("komentar")
	val comments: List<Comments?>?,

	@field:SerializedName("xmlpath")
	val xmlPath: String?,

	@field:SerializedName("last")
	val last: Boolean?,

	@field:SerializedName("pst")
	val pst: Int?,

	@field:SerializedName("total")
	val total: Int?,

	@field:SerializedName("sort")
	val sort: String?,

	@field:SerializedName("pinned_comments")
	val pinnedComments: List<Comments?>?
)
