/*
 * Gson reads a JSON object's "result" array into this nullable list of Results, which stays null
 * when the key is absent.
 */
package com.belneza.kompas.official.detail.data.raw.recommendation

import com.google.gson.annotations.SerializedName

data class Docs(
    @SerializedName("result")
    val result: List<Results>?
)
