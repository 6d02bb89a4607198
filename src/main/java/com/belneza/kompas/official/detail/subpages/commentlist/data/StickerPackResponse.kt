/*
 * Wraps a Gson-parsed status flag and sticker pack list, converting each entry in order into a UI
 * sticker pack model.
 */
package com.belneza.kompas.official.detail.subpages.commentlist.data

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.detail.data.DetailItemUiModel

data class StickerPackResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("data")
    val data: List<StickerPack>
) {
    fun toListStickerPack() : List<DetailItemUiModel.StickerPack> {
        return data.map {
            DetailItemUiModel.StickerPack(
                image = it.image ?: ""
            )
        }
    }
}
