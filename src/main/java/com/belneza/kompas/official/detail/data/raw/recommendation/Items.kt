/*
 * One recommendation entry parsed by Gson. kanal is read from the JSON key "category", and any
 * field may be null.
 */
package com.belneza.kompas.official.detail.data.raw.recommendation

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("category")
    val kanal: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("img")
    val thumbnailUrl: String?
)
