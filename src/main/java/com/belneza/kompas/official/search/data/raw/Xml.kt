/*
 * Gson model pairing a list of Search entries with a total declared with a default of 0.
 */
package com.belneza.kompas.official.search.data.raw

import com.google.gson.annotations.SerializedName


data class Xml(
    @SerializedName("data")
    val pencarian: List<Search>?,
    @SerializedName("total")
    val total: Int = 0
)
