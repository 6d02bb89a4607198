/*
 * Fetches the play campaign, the current quiz question and the quiz scores, and submits quiz
 * answers, each through one asynchronous Retrofit call enqueued on the service of the repository's
 * own RestClient. Every method follows the same path: it builds any parameters, enqueues the call,
 * and then in the callback either maps the response body onto onSuccess or wraps the error in an
 * ApiCallFailureLogger for onFailure. Call failures are reported with a fixed 503 code, while
 * exceptions raised while handling a response carry that response's HTTP code. The user id in
 * AppPreferences must be set before calling the quiz, score or answer methods, and the campaign
 * and quiz requests take their path from RemoteConfig.
 */
package com.belneza.kompas.official.menu.pages.play.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonElement
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.ErrorLogger
import unnamed.RemoteConfig
import unnamed.RestClient
import unnamed.callUrl

class PlayRepository : PlayDataSource {
    /**
     * apiService is reached through ?. in every method, so when it is null no request is made and
     * neither onSuccess nor onFailure is called.
     */
    private var restClient: RestClient = RestClient()
    private var isLoading = false

    override fun getCampaign(
            onSuccess: (status: Boolean, campaign: Campaign?) -> Unit,
            onFailure: (error: ApiCallFailureLogger) -> Unit
    ) {
        // The play path is looked up from RemoteConfig each time this method runs rather than
        // being kept in the repository.
        restClient.apiService?.getCampaign(RemoteConfig.getPlayPathFromMenu())?.also {
            it.enqueue(object : Callback<CampaignResponse> {
                // Retrofit routes failures without a usable response here, so they are reported
                // with the fixed code 503, and t.message.toString() turns a missing message into
                // the text "null".
                override fun onFailure(call: Call<CampaignResponse>, t: Throwable) {
                    ErrorLogger.e(t.message)
                    onFailure(
                            ApiCallFailureLogger(
                                    503,
                                    call.callUrl,
                                    t.message.toString()
                            )
                    )
                }

                override fun onResponse(
                        call: Call<CampaignResponse>,
                        response: Response<CampaignResponse>
                ) {
                    // The try also covers the caller's onSuccess, so an exception thrown inside
                    // that lambda reaches onFailure with this response's HTTP code, for example
                    // 200.
                    try {
                        // body() is null for a non-2xx status or an empty body, and in that case
                        // neither callback runs.
                        response.body()?.also {
                            onSuccess(it.status, it.campaign)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.e(e.toString())
                        onFailure(
                                ApiCallFailureLogger(
                                        response.code(),
                                        call.callUrl,
                                        e.toString()
                                )
                        )
                    }
                }
            })
        }
    }

    override fun getQuizQuestion(
            onSuccess: (status: Boolean, quiz: Quiz?, isAnswered: Boolean, next: String?) -> Unit,
            onFailure: (error: ApiCallFailureLogger) -> Unit) {
        // The !! throws NullPointerException on the calling thread, before anything is enqueued,
        // when no user or user id is stored.
        restClient.apiService?.getQuizQuestion(RemoteConfig.getPlayPathFromMenu(),AppPreferences.user?.userId!!)?.also {
            it.enqueue(object : Callback<QuizQuestionResponse> {
                override fun onFailure(call: Call<QuizQuestionResponse>, t: Throwable) {
                    ErrorLogger.e(t.message)
                    onFailure(
                            ApiCallFailureLogger(
                                    503,
                                    call.callUrl,
                                    t.message.toString()
                            )
                    )
                }

                override fun onResponse(
                        call: Call<QuizQuestionResponse>,
                        response: Response<QuizQuestionResponse>
                ) {
                    try {
                        response.body()?.also {
                            // next?.start forwards null when the response carries no next quiz.
                            onSuccess(it.status, it.quiz, it.answered, it.next?.start)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.e(e.toString())
                        onFailure(
                                ApiCallFailureLogger(
                                        response.code(),
                                        call.callUrl,
                                        e.toString()
                                )
                        )
                    }
                }
            })
        }
    }

    override fun retrieveQuizScore(
            onSuccess: (status: Boolean, score: List<Score>, myRank: Score?) -> Unit,
            onFailure: (error: ApiCallFailureLogger) -> Unit
    ) {
        // The user id is required before the service is looked up
        val params = linkedMapOf<String, Any>(
                "kmps_usrid" to AppPreferences.user?.userId!!
        )
        // This request sends only the user id and returns the score list and rank that are read
        // below.
        restClient.apiService?.submitQuizScore(params)?.also {
            it.enqueue(object : Callback<QuizScoreResponse> {
                override fun onFailure(call: Call<QuizScoreResponse>, t: Throwable) {
                    ErrorLogger.e(t.message)
                    onFailure(
                            ApiCallFailureLogger(
                                    503,
                                    call.callUrl,
                                    t.message.toString()
                            )
                    )
                }

                override fun onResponse(
                        call: Call<QuizScoreResponse>,
                        response: Response<QuizScoreResponse>
                ) {
                    try {
                        response.body()?.also {
                            // The caller's own rank is passed on only in a logged-in session;
                            // otherwise onSuccess receives null even if the server sent a myrank.
                            if (AppPreferences.isLoggedIn) {
                                onSuccess(it.status, it.score, it.myrank)
                            } else {
                                onSuccess(it.status, it.score, null)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.e(e.toString())
                        onFailure(
                                ApiCallFailureLogger(
                                        response.code(),
                                        call.callUrl,
                                        e.toString()
                                )
                        )
                    }
                }
            })
        }
    }

    override fun sendQuizAnswer(
            id_kuis: Int,
            answer: Int,
            playtime: Double,
            onSuccess: (status: Boolean, message: String) -> Unit,
            onFailure: (error: ApiCallFailureLogger) -> Unit
    ) {
        // linkedMapOf keeps the keys in insertion order, source is always the literal "mobile",
        // and the user id !! throws before any request when no id is stored.
        val params = linkedMapOf<String, Any>(
                "id_kuis" to id_kuis,
                "answer" to answer,
                "source" to "mobile",
                "playtime" to playtime,
                "kmps_usrid" to AppPreferences.user?.userId!!
        )
        restClient.apiService?.submitQuizAnswer(params)?.also {
            it.enqueue(object : Callback<JsonElement> {
                override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                    ErrorLogger.e(t.message)
                    onFailure(
                            ApiCallFailureLogger(
                                    503,
                                    call.callUrl,
                                    t.message.toString()
                            )
                    )
                }

                override fun onResponse(
                        call: Call<JsonElement>,
                        response: Response<JsonElement>
                ) {
                    try {
                        // The reply is read as raw JSON, and asJsonObject throws
                        // IllegalStateException for a non-object body, which is caught below.
                        val status = response.body()?.asJsonObject?.get("status")?.asBoolean
                        val message = response.body()?.asJsonObject?.get("message")?.asString
                        // Both fields must be present: {"status":true,"message":"ok"} gives
                        // onSuccess(true, "ok"), while {"status":true} leaves message null, so
                        // message!! throws and onFailure gets the HTTP code, e.g. 200. Unlike the
                        // other methods, a null body also ends in onFailure here.
                        onSuccess(status!!, message!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.e(e.toString())
                        onFailure(
                                ApiCallFailureLogger(
                                        response.code(),
                                        call.callUrl,
                                        e.toString()
                                )
                        )
                    }
                }
            })
        }
    }
}
