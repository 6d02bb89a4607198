/*
 * Gson model wrapping a nullable list of Search entries under the item key.
 */
package com.belneza.kompas.official.search.data.raw

import com.google.gson.annotations.SerializedName


data class Pencarian(
    @SerializedName("item")
    val item: List<Search>?
)
