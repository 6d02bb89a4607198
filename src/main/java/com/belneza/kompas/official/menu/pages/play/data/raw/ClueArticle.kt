/*
 * Gson target for one article record, with each property mapped to the JSON key of the same name.
 */
package com.belneza.kompas.official.menu.pages.play.data.raw

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a missing key or a JSON null leaves that property null instead of
 * breaking the parse.
 */
data class ClueArticle (
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("suptitle")
    val suptitle: String?,
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
)
