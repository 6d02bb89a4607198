/*
 * Gson model for one search hit, with every field nullable. SearchResponse, Xml and Pencarian each
 * hold a list of these.
 */
package com.belneza.kompas.official.search.data.raw

import com.google.gson.annotations.SerializedName


data class Search(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("teaser")
    val teaser: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("video_id")
    val video_id: String?
)
