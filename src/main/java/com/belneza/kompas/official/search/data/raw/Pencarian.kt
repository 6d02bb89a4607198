package com.belneza.kompas.official.search.data.raw

import unnamed.bq6

/**
 * Holds a nullable list of Search entries.
 */
data class Pencarian(
    @bq6("item")
    val item: List<Search>?
)
