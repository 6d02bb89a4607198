/*
 * Gson maps the JSON key @attributes to attributes, and entries in item may themselves be null.
 */
package com.belneza.kompas.official.detail.data.raw.latest

import com.google.gson.annotations.SerializedName

data class Latest(
    @SerializedName("@attributes")
    val attributes: Attributes?,
    @SerializedName("item")
    val item: List<Item?>?
)
