/*
 * Gson fills one entry of the "result" array, mapping the JSON key img_link to thumbnailUrl; title
 * arrives as a string list, and any missing key leaves null.
 */
package com.belneza.kompas.official.detail.data.raw.recommendation

import com.google.gson.annotations.SerializedName

data class Results(
    @SerializedName("guid")
    val guid: String?,

    @SerializedName("kanal")
    val kanal: String?,

    @SerializedName("title")
    val title: List<String>?,

    @SerializedName("img_link")
    val thumbnailUrl: String?
)
