/*
 * Gson model holding one nullable id string read from JSON "id".
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("id")
    val id: String?
)
