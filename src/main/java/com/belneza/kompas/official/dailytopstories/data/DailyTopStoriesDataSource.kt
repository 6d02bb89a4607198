package com.belneza.kompas.official.dailytopstories.data

import unnamed.ApiCallFailureLogger

/**
 * Source of the day's top stories. Exactly one of the callbacks is called for each request.
 */
interface DailyTopStoriesDataSource {
    fun getData(
        onSuccess: (List<DailyTopStoriesItem.Article>?) -> Unit,
        onFailure: (ApiCallFailureLogger) -> Unit
    )
}
