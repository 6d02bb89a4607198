/*
 * Declares a callback-based source that loads large article list items for a given channel.
 */
package com.belneza.kompas.official.detail.data

import unnamed.ApiCallFailureLogger

interface DetailLatestDataSource {
    fun getData(
        channel: String,
        onSuccess: (List<DetailItemUiModel.ArticleListLargeItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
