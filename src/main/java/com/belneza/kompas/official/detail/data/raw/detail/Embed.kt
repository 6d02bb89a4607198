package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

/**
 * An embedded block ("[embed.N]" in the content, 1-based); type names the kind of embed.
 */
data class Embed(
    @SerializedName("type")
    val type: String?,
    @SerializedName("block")
    val block: String?
)
