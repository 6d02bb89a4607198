/*
 * Gson model for one YouTube rendition, holding its url and id.
 */
package com.belneza.kompas.official.menu.pages.video.data

import com.google.gson.annotations.SerializedName

data class Youtube(
    @SerializedName("url")
    val url: String,
    @SerializedName("id")
    val id: String
)
