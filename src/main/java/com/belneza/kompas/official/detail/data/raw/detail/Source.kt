/*
 * Carries the source block of a detail response, which Gson fills from the logopath, text and
 * website keys.
 */
package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName


data class Source(
    @SerializedName("logopath")
    val logopath: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("website")
    val website: String?
)
