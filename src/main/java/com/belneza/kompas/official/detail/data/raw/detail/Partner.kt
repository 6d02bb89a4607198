/*
 * Gson model holding one nullable logo string read from JSON "logo".
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("logo")
    val logo: String?
)
