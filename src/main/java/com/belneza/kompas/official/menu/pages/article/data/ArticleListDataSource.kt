/*
 * Fetches article list pages asynchronously: each method reports back through callbacks, giving
 * onSuccess a list of items plus an Int, or onFailure an ApiCallFailureLogger.
 */
package com.belneza.kompas.official.menu.pages.article.data

import unnamed.ApiCallFailureLogger

interface ArticleListDataSource {
    val channel: String
    fun getKompasOneArticles(filter: String, next: Int, onSuccess: (List<ArticleListItemUiModel.BigArticle>, Int) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
    fun getArticleListLestari(lestariId: String, page: Int, onSuccess: (List<ArticleListItemUiModel.SmallArticle>, Int) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
    fun getArticleListByDate(date: Long, page: Int, onSuccess: (List<ArticleListItemUiModel.SmallArticle>, Int) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
    /**
     * Unlike the other list calls, this one takes no page argument, only an end date.
     */
    fun getArticleListByDateRange(endDate: Long, onSuccess: (List<ArticleListItemUiModel.SmallArticle>, Int) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
}
