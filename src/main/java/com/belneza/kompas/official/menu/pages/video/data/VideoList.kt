/*
 * Gson-mapped video page: its total page count and a nullable list of items.
 */
package com.belneza.kompas.official.menu.pages.video.data

import com.google.gson.annotations.SerializedName

data class VideoList(
    @SerializedName("page_total")
    val page_total: Int,
    @SerializedName("items")
    val items: List<Items>?
)
