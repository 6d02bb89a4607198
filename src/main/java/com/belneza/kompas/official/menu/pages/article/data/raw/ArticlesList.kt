package com.belneza.kompas.official.menu.pages.article.data.raw

import com.belneza.kompas.official.trending.data.raw.Item
import unnamed.bq6

/**
 * item may be null, so readers must handle an absent list.
 */
data class ArticlesList(
    @bq6("item") val item: List<Item>?
)
