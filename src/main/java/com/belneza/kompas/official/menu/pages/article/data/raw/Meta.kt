package com.belneza.kompas.official.menu.pages.article.data.raw

import unnamed.bq6

/**
 * next is a non-null Int, not an optional value.
 */
data class Meta(
    @bq6("next")
    val next: Int
)
