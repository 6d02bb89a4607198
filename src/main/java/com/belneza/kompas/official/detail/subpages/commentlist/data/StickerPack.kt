/*
 * Gson-parsed sticker pack entry holding only a nullable image string.
 */
package com.belneza.kompas.official.detail.subpages.commentlist.data

import com.google.gson.annotations.SerializedName


data class StickerPack(
    @SerializedName("image")
    val image: String?
)
