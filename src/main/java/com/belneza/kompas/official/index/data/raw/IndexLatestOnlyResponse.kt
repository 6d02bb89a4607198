package com.belneza.kompas.official.index.data.raw

import unnamed.bq6

/**
 * latest may be null as well as empty, while totalPage is non-nullable.
 */
data class IndexLatestOnlyResponse(
    @field:bq6("latest")
    val latest: List<Latest>?,

    @field:bq6("total_page")
    val totalPage: Int
)
