package com.belneza.kompas.official.util.remoteconfig.userAct

import com.google.gson.JsonArray

/**
 * One entry of the reader's activity feed: the article's id, its tags as one comma-separated
 * string, and its content, whose first object holds the article's url, title and image.
 */
data class ArticleItem(
    val articleId: String? = null,
    val tags: String? = null,
    val content: JsonArray? = null
)
