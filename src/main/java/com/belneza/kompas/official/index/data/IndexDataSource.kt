/*
 * Declares how the home index is loaded. The suspend methods return a parsed response, or null
 * when nothing is available. getNextData, getDataByDate and sendReSubscriptionData instead report
 * later through onSuccess, or through onFailure with an ApiCallFailureLogger that carries the
 * status code, request URL and message.
 */
package com.belneza.kompas.official.index.data

import com.belneza.kompas.official.index.data.raw.AdsConfigurationResponse
import com.belneza.kompas.official.index.data.raw.DynamicMenuResponse
import com.belneza.kompas.official.index.data.raw.IndexResponse
import com.belneza.kompas.official.index.data.raw.LivingAssistanceResponse
import unnamed.ApiCallFailureLogger
import unnamed.WpaioResponse

interface IndexDataSource {

    suspend fun getWPAIO(): WpaioResponse?

    suspend fun getData(page: Int): IndexResponse?

    suspend fun getDynamicMenu(): List<DynamicMenuResponse>?

    suspend fun getAdsConfiguration(): AdsConfigurationResponse?

    fun getNextData(
        date: String,
        onSuccess: (List<IndexItemUiModel.ArticleListItem>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    suspend fun getLivingAssistance(location: String): LivingAssistanceResponse?

    fun getDataByDate(
        date: String,
        onSuccess: (List<IndexItemUiModel.ArticleListItem>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    /**
     * onSuccess receives whether the server's reply confirmed the update for the given orderId and
     * userId.
     */
    fun sendReSubscriptionData(
        orderId: String,
        userId: String,
        onSuccess: (Boolean) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

}
