/*
 * Gson-parsed sticker group with nullable title, code and image read from same-named JSON keys.
 */
package com.belneza.kompas.official.detail.subpages.commentlist.data

import com.google.gson.annotations.SerializedName


data class StickerGroup(
    @SerializedName("title")
    val title: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("image")
    val image: String?
)
