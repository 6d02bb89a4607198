/*
 * Declares a paged source of trending articles that reports results or failures through callbacks.
 */
package com.belneza.kompas.official.trending.data

import unnamed.ApiCallFailureLogger

interface TrendingDataSource {

    fun getData(
        page: Int,
        limit: Int,
        onSuccess: (List<TrendingItemUiModel.ArticleListItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

}
