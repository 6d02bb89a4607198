package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

/**
 * One photo of the article; "[img.N]" in the content names it by orderid, and the first one is the
 * header image.
 */
data class Photoblock(
    @SerializedName("block")
    val block: String?,
    @SerializedName("author")
    val author: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("orderid")
    val orderid: String?
)
