/*
 * Holds one raw article entry as Gson reads it; every field is nullable because any key may be
 * missing from the response.
 */
package com.belneza.kompas.official.menu.data.raw

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("item_id") val item_id: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("published_date") val published_date: String?,
    @SerializedName("category") val category: String?,
)
