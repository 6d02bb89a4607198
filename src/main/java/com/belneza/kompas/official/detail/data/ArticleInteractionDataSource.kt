package com.belneza.kompas.official.detail.data

import unnamed.ApiCallFailureLogger
import unnamed.ArticleInteractionStatus

/**
 * The reader's reactions to one article as the reaction service keeps them. onSuccess gets null
 * when the service has no status for it.
 */
interface ArticleInteractionDataSource {
    fun getStatus(
        onSuccess: (ArticleInteractionStatus?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
