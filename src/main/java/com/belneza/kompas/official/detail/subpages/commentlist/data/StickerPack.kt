package com.belneza.kompas.official.detail.subpages.commentlist.data

import unnamed.bq6

/**
 * The image may be null. toListStickerPack replaces a missing image with an empty string.
 */
data class StickerPack(
    @bq6("image")
    val image: String?
)
