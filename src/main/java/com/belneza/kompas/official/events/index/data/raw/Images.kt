/*
 * Holds one image source string read from the JSON src key.
 */
package com.belneza.kompas.official.events.index.data.raw

import com.google.gson.annotations.SerializedName


data class Images(
    @SerializedName("src")
    val src: String,
)
