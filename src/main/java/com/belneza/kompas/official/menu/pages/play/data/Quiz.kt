/*
 * Gson model for one quiz question, holding its id, title, answer options, image, clue articles
 * and timer, each filled from the JSON key named in its annotation.
 */
package com.belneza.kompas.official.menu.pages.play.data

import com.belneza.kompas.official.menu.pages.play.data.raw.ClueArticle
import com.google.gson.annotations.SerializedName

data class Quiz(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("options")
        val options: List<String>,
        @SerializedName("image")
        val image: String,
        @SerializedName("clues")
        val clues: List<ClueArticle>,
        @SerializedName("timer")
        val timer: String
)
