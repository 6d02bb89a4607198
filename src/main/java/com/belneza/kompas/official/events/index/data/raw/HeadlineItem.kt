package com.belneza.kompas.official.events.index.data.raw

import unnamed.bq6

/**
 * Every field, including order and both dates, is kept as a String.
 */
data class HeadlineItem(
    @bq6("id")
    val id: String,

    @bq6("image")
    val image: String,

    @bq6("type")
    val type: String,

    @bq6("value")
    val value: String,

    @bq6("start_date")
    val startDate: String,

    @bq6("end_date")
    val endDate: String,

    @bq6("order")
    val order: String,
)
