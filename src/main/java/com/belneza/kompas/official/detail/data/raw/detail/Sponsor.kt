/*
 * Gson model with a non-null-typed type string and a nullable remark.
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

data class Sponsor(
    @SerializedName("type")
    val type: String,
    @SerializedName("remark")
    val remark: String?
)
