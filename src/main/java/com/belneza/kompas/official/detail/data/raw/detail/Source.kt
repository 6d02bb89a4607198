package com.belneza.kompas.official.detail.data.raw.detail

import unnamed.bq6

/**
 * All three fields are nullable, so readers must handle each being absent.
 */
data class Source(
    @bq6("logopath")
    val logopath: String?,
    @bq6("text")
    val text: String?,
    @bq6("website")
    val website: String?
)
