/*
 * Declares a callback-based source that loads horizontal recommended article items for an article
 * url, reporting failures as ApiCallFailureLogger.
 */
package com.belneza.kompas.official.detail.data

import unnamed.ApiCallFailureLogger

interface DetailRecommendationDataSource {
    fun getData(
        url: String,
        onSuccess: (List<DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
