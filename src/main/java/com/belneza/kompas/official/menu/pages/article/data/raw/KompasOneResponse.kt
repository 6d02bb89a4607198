package com.belneza.kompas.official.menu.pages.article.data.raw

import unnamed.bq6

/**
 * meta and result are both non-null; result holds the raw articles.
 */
data class KompasOneResponse(
    @bq6("meta")
    val meta: Meta,
    @bq6("result")
    val result: List<Articles>
)
