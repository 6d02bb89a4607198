package com.belneza.kompas.official.menu.pages.play.data

import unnamed.bq6

/**
 * All fields are plain strings; start and end are never parsed here.
 */
data class Campaign(
    @bq6("description") val description: String,
    @bq6("periode_text") val period: String,
    @bq6("rules") val rules: String,
    @bq6("image1") val image1: String,
    @bq6("start") val start: String,
    @bq6("end") val end: String
)
