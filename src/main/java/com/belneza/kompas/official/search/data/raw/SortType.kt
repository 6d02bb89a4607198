/*
 * Pairs each search sort order with the string held in type.
 */
package com.belneza.kompas.official.search.data.raw

enum class SortType(val type: String) {
    LATEST("latest"),
    /**
     * Its type string differs from its constant name, so name cannot stand in for type.
     */
    RELEVANCE("score")
}
