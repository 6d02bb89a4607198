/*
 * Holds one page of the Gson-parsed latest list, plus the total page count.
 */
package com.belneza.kompas.official.index.data.raw

import com.google.gson.annotations.SerializedName

data class IndexLatestOnlyResponse(
    @field:SerializedName("latest")
    val latest: List<Latest>?,

    @field:SerializedName("total_page")
    val totalPage: Int
)
