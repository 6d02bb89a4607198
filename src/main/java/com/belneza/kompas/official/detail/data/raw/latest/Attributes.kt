/*
 * Gson reads limit and page as nullable strings, not numbers.
 */
package com.belneza.kompas.official.detail.data.raw.latest

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("limit")
    val limit: String?,
    @SerializedName("page")
    val page: String?
)
