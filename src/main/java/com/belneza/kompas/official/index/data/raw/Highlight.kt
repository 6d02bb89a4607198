package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import unnamed.bq6

data class Highlight(
    @field:bq6("title")
    val title: String,

    @field:bq6("photo")
    val thumb: String?,

    @field:bq6("category")
    val category: String,

    @field:bq6("url")
    val url: String?
) {
    fun toUiModel(): IndexItemUiModel? {
        // Without a url the highlight is dropped.
        url ?: return null
        // A null or blank photo gives a webview item. Otherwise the result is an image item.
        return if (thumb.isNullOrBlank()) {
            IndexItemUiModel.HighlightWebview(
                link = url
            )
        } else {
            IndexItemUiModel.HighlightImage(
                photoUrl = thumb,
                link = url
            )
        }
    }
}
