/*
 * Gson model of the response's paging details: the total page count and whether another page
 * follows.
 */
package com.belneza.kompas.official.events.eventticket.data.raw

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("has_next") val hasNext: Boolean,
)
