/*
 * Holds the play screen's campaign, current quiz question, answer result and score board as
 * LiveData, each filled by one PlayDataSource call. Each public method forwards to the matching
 * data source method. On success it writes the callback values into a private MutableLiveData
 * exposed read-only. On failure it calls logFailure and writes a fallback with false status and
 * null or empty payload. sendQuizAnswer reads the quiz stored by getQuizQuestion, so that call
 * must succeed first.
 */
package com.belneza.kompas.official.menu.pages.play

import com.belneza.kompas.official.menu.pages.play.data.Campaign
import com.belneza.kompas.official.menu.pages.play.data.PlayDataSource
import com.belneza.kompas.official.menu.pages.play.data.Quiz
import com.belneza.kompas.official.menu.pages.play.data.Score
import androidx.lifecycle.ViewModel
import unnamed.TripleValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * LiveData.setValue must run on the main thread, so every data source callback has to be delivered
 * there.
 */
class PlayViewModel(private val dataSource: PlayDataSource): ViewModel() {

    private val campaignData = MutableLiveData<Pair<Boolean, Campaign?>>()
    val campaignDataState: LiveData<Pair<Boolean, Campaign?>> = campaignData

    /**
     * Holds status, quiz and finish flag in the TripleValue, plus an optional message; a failure
     * stores a null quiz.
     */
    private val quizData = MutableLiveData<Pair<TripleValue<Boolean, Quiz?, Boolean>, String?>>()
    val quizDataState: LiveData<Pair<TripleValue<Boolean, Quiz?, Boolean>, String?>> = quizData

    private val sentQuizData = MutableLiveData<Pair<Boolean, String>>()
    val sentQuizDataState: LiveData<Pair<Boolean, String>> = sentQuizData

    /**
     * Holds status, the score list and an optional headline score.
     */
    private val quizScoreData = MutableLiveData<TripleValue<Boolean, List<Score>, Score?>>()
    val quizScoreDataState: LiveData<TripleValue<Boolean, List<Score>, Score?>> =
            quizScoreData

    fun getCampaign() {
        dataSource.getCampaign(
            onSuccess = { boolean, campaign ->
                campaignData.setValue(Pair(boolean, campaign))
            },
            onFailure = { result ->
                result.logFailure()
                campaignData.setValue(Pair(false, null))
            }
        )
    }

    fun getQuizQuestion() {
        dataSource.getQuizQuestion(
            onSuccess = { status, quiz, isFinish, message ->
                quizData.setValue(Pair(TripleValue(status, quiz, isFinish), message))
            },
            onFailure = { result ->
                result.logFailure()
                quizData.setValue(Pair(TripleValue(false, null, false), null))
            }
        )
    }

    fun retrieveQuizScore() {
        dataSource.retrieveQuizScore(
            onSuccess = { status, scoreList, headline ->
                quizScoreData.setValue(TripleValue(status, scoreList, headline))
            },
            onFailure = { result ->
                result.logFailure()
                quizScoreData.setValue(TripleValue(false, emptyList(), null))
            }
        )
    }

    fun sendQuizAnswer(answer: Int, playTime: Double) {
        // Takes the quiz from the last getQuizQuestion result and returns without sending if none
        // is loaded, for example after a failed fetch stored a null quiz.
        val quiz = quizData.value?.first?.second ?: return
        dataSource.sendQuizAnswer(
            id_kuis = quiz.id.toInt(),
            answer = answer,
            playtime =  playTime,
            onSuccess = { status, message ->
                sentQuizData.setValue(Pair(status, message))
            },
            onFailure = { result ->
                result.logFailure()
                sentQuizData.setValue(Pair(false, ""))
            }
        )
    }
}
