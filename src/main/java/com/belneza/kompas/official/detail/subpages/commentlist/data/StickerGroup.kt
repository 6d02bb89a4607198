package com.belneza.kompas.official.detail.subpages.commentlist.data

import unnamed.bq6

/**
 * Every field is nullable. StickerGroupResponse.toListStickerGroup replaces each missing value
 * with an empty string.
 */
data class StickerGroup(
    @bq6("title")
    val title: String?,

    @bq6("code")
    val code: String?,

    @bq6("image")
    val image: String?
)
