package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

/**
 * An article listed as related to the one shown.
 */
data class Related(
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
