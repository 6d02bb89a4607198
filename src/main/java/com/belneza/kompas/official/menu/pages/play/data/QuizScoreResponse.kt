/*
 * Gson envelope for the score request; myrank is nullable, and PlayRepository passes it on only
 * when logged in.
 */
package com.belneza.kompas.official.menu.pages.play.data

import com.google.gson.annotations.SerializedName

data class QuizScoreResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("score")
        val score: List<Score>,
        @SerializedName("myrank")
        val myrank: Score?
)
