/*
 * Gson envelope for the quiz request, which takes the quiz from the "kuis" key; PlayRepository
 * forwards status, quiz, answered and next?.start.
 */
package com.belneza.kompas.official.menu.pages.play.data

import com.google.gson.annotations.SerializedName

data class QuizQuestionResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("kuis")
        val quiz: Quiz,
        @SerializedName("next")
        val next: NextQuiz?,
        @SerializedName("answered")
        val answered: Boolean
)
