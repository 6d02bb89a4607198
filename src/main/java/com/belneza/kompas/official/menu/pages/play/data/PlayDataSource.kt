/*
 * Callback-based contract for the play screen's requests. Each method takes onSuccess for parsed
 * values and onFailure receiving an ApiCallFailureLogger.
 */
package com.belneza.kompas.official.menu.pages.play.data

import unnamed.ApiCallFailureLogger

interface PlayDataSource {
    fun getCampaign(
        onSuccess: (Boolean, Campaign?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    /**
     * onSuccess gives status, question, finish flag and optional message, in the order
     * PlayViewModel stores them.
     */
    fun getQuizQuestion(
        onSuccess: (Boolean, Quiz?, Boolean, String?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun retrieveQuizScore(
        onSuccess: (Boolean, List<Score>, Score?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    /**
     * PlayViewModel passes the loaded quiz id as id_kuis and playtime unchanged.
     */
    fun sendQuizAnswer(
        id_kuis: Int,
        answer: Int,
        playtime: Double,
        onSuccess: (Boolean, String) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
