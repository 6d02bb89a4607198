/*
 * Gson shape of a response that pairs paging metadata with a list of articles.
 */
package com.belneza.kompas.official.menu.pages.article.data.raw

import com.google.gson.annotations.SerializedName


data class KompasOneResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: List<Articles>
)
