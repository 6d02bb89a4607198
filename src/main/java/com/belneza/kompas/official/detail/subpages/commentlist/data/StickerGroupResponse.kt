/*
 * Wraps a Gson-parsed status flag and list of sticker groups, and converts that list one-to-one,
 * in order, into UI sticker group models.
 */
package com.belneza.kompas.official.detail.subpages.commentlist.data

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.detail.data.DetailItemUiModel

data class StickerGroupResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("data")
    val data: List<StickerGroup>
) {
    fun toListStickerGroup() : List<DetailItemUiModel.StickerGroup> {
        return data.map {
            DetailItemUiModel.StickerGroup(
                title = it.title ?: "",
                image = it.image ?: "",
                code = it.code ?: ""
            )
        }
    }
}
