/*
 * Gson model for a news entry: its guid, title and thumbnail.
 */
package com.belneza.kompas.official.index.data.raw

import com.google.gson.annotations.SerializedName

data class NewsItem(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("thumb")
    val thumb: String
)
