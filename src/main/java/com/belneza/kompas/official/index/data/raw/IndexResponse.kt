/*
 * Describes the index payload that Gson fills from JSON by the @SerializedName keys. Every
 * property is nullable, so a missing key leaves its field null, and each list or object must be
 * checked before use.
 */
package com.belneza.kompas.official.index.data.raw

import com.google.gson.annotations.SerializedName

/**
 * Keys such as highlight_banner and update_at map to properties with different names, so keep the
 * annotations when renaming.
 */
data class IndexResponse(

    @field:SerializedName("ads")
    val ads: Boolean?,

    @field:SerializedName("headline")
    val headline: List<Headline>?,

    @field:SerializedName("kompastv")
    val kompastv: List<Kompastv>?,

    @field:SerializedName("latest")
    val latest: List<Latest>?,

    @field:SerializedName("sorotan")
    val sorotan: List<Sorotan>?,

    @field:SerializedName("terpopuler")
    val terpopuler: List<IndexTerpopuler>?,

    @field:SerializedName("tag_terpopuler")
    val tagTerpopuler: List<TrendingTag>?,

    @field:SerializedName("ticker")
    val ticker: Ticker?,

    @field:SerializedName("highlight_banner")
    val highlight: Highlight?,

    @field:SerializedName("topik_pilihan")
    val topikPilihan: List<TopikPilihan>?,

    @field:SerializedName("update_at")
    val updateAt: String?
)
