/*
 * Pairs each sort option with its text value; relevance maps to score.
 */
package com.belneza.kompas.official.search.data.raw

enum class SearchSortType(val type: String) {
    LATEST("latest"), RELEVANCE("score")
}
