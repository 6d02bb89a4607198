package com.belneza.kompas.official.index.data.raw

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Raw JSON news entry. All three fields are declared non-null strings.
 */
data class NewsItem(
    @JsonName("guid")
    val guid: String,
    @JsonName("title")
    val title: String,
    @JsonName("thumb")
    val thumb: String
)
