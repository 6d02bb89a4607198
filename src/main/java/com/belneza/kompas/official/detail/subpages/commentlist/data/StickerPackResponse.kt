package com.belneza.kompas.official.detail.subpages.commentlist.data

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import unnamed.bq6

data class StickerPackResponse(
    @bq6("status")
    val status: Boolean,

    @bq6("data")
    val data: List<StickerPack>
) {
    /**
     * Builds one pack per entry, in order. Empty data yields an empty list, and a null image
     * becomes an empty string.
     */
    fun toListStickerPack() : List<DetailItemUiModel.StickerPack> {
        return data.map {
            DetailItemUiModel.StickerPack(
                image = it.image ?: ""
            )
        }
    }
}
