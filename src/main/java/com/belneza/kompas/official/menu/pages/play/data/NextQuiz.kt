/*
 * Gson model with only a start value, kept as a raw string.
 */
package com.belneza.kompas.official.menu.pages.play.data

import com.google.gson.annotations.SerializedName


data class NextQuiz(
    @SerializedName("start") val start: String
)
