package com.belneza.kompas.official.search.data.raw

import unnamed.bq6

/**
 * Every field is nullable; when mapped for display, every null except image becomes the text
 * "null".
 */
data class Search(
    @bq6("type")
    val type: String?,
    @bq6("title")
    val title: String?,
    @bq6("teaser")
    val teaser: String?,
    @bq6("url")
    val url: String?,
    @bq6("image")
    val image: String?,
    @bq6("date")
    val date: String?,
    @bq6("category")
    val category: String?,
    @bq6("guid")
    val guid: String?,
    @bq6("video_id")
    val video_id: String?
)
