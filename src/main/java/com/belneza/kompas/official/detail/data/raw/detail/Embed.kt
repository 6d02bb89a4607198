package com.belneza.kompas.official.detail.data.raw.detail

import com.google.gson.annotations.SerializedName

/**
 * An embedded item of an article body; "[embed.N]" in the content refers to the N-th entry.
 */
data class Embed(
    @SerializedName("type")
    val type: String?,
    @SerializedName("block")
    val block: String?
)
