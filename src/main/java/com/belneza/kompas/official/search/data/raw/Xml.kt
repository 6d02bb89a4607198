package com.belneza.kompas.official.search.data.raw

import unnamed.bq6

/**
 * total defaults to 0 when omitted; the list stays nullable.
 */
data class Xml(
    @bq6("data")
    val pencarian: List<Search>?,
    @bq6("total")
    val total: Int = 0
)
