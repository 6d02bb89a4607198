package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

/**
 * A photo of an article; "[img.N]" in the content refers to the entry whose orderid is N.
 */
data class Photoblock(
    @SerializedName("orderid")
    val orderid: String?,
    @SerializedName("block")
    val block: String?,
    @SerializedName("author")
    val author: String?,
    @SerializedName("caption")
    val caption: String?
)
