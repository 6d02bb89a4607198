package com.belneza.kompas.official.events.index.data.raw

import unnamed.bq6

/**
 * One entry of EventItem.image; src is its only field.
 */
data class Images(
    @bq6("src")
    val src: String,
)
