package com.belneza.kompas.official.search.data

import unnamed.ApiCallFailureLogger

interface SearchDataSource {

    /**
     * Results come back only through the callbacks; the function itself returns nothing.
     */
    fun loadSearchResult(
        keyword: String,
        page: Int,
        startDate: String,
        endDate: String,
        sort: String,
        site_id: String,
        onSuccess: (Int, List<SearchItemUiModel.SearchListItem>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )

    fun loadSiteId(
        onSuccess: (List<SearchItemUiModel.SiteID>) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
