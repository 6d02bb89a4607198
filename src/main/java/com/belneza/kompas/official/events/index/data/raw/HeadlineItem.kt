/*
 * Holds one headline banner entry as Gson decodes it. Every field, order included, stays a String,
 * and HeadlineEventResponse copies them unchanged into BannerEventItem.
 */
package com.belneza.kompas.official.events.index.data.raw

import com.google.gson.annotations.SerializedName


data class HeadlineItem(
    @SerializedName("id")
    val id: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("order")
    val order: String,
)
