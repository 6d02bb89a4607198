/*
 * Declares how search results and the site list are fetched; each call reports back through a
 * success or error callback rather than a return value.
 */
package com.belneza.kompas.official.search.data

import unnamed.ApiCallFailureLogger

interface SearchDataSource {

    fun loadSearchResult(
        keyword: String,
        page: Int,
        startDate: String?,
        endDate: String?,
        sort: String,
        site_id: String,
        success: (Int, List<SearchItemUiModel.SearchListItem>?) -> Unit,
        error: (ApiCallFailureLogger) -> Unit
    )

    fun loadSiteId(
        success: (List<SearchItemUiModel.SiteID>) -> Unit,
        error: (ApiCallFailureLogger) -> Unit
    )
}
