/*
 * One image entry; the mappers read only src, from the first entry.
 */
package com.belneza.kompas.official.events.eventdetail.data.raw

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("src")
    val src: String,
    @SerializedName("thumb")
    val thumb: String
)
