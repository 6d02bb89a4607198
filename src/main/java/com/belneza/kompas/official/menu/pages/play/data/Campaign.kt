/*
 * Gson model of a campaign; JSON key periode_text maps to period, and start and end stay unparsed
 * strings.
 */
package com.belneza.kompas.official.menu.pages.play.data

import com.google.gson.annotations.SerializedName


data class Campaign(
    @SerializedName("description") val description: String,
    @SerializedName("periode_text") val period: String,
    @SerializedName("rules") val rules: String,
    @SerializedName("image1") val image1: String,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String
)
