/*
 * Gson fills these three nullable strings from the block, embed_code and orderid JSON keys.
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

data class VideoBlock(
    @SerializedName("block")
    val block: String?,
    @SerializedName("embed_code")
    val embedCode: String?,
    @SerializedName("orderid")
    val orderid: String?
)
