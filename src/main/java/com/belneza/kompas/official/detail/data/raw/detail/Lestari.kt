/*
 * Gson model pairing an Int from JSON "number" with a String from "pillar".
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

data class Lestari(
    @SerializedName("number")
    val lestariId: Int,
    @SerializedName("pillar")
    val lestariTitle: String
)
