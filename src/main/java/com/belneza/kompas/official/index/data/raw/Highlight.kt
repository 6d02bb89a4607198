/*
 * Turns a parsed highlight into either an image item or a web view item, chosen by whether it has
 * a photo.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName

data class Highlight(
    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("photo")
    val thumb: String?,

    @field:SerializedName("category")
    val category: String,

    @field:SerializedName("url")
    val url: String?
) {
    fun toUiModel(): IndexItemUiModel? {
        url ?: return null
        // A null, empty or whitespace-only photo selects the web view item; title and category are
        // not used here.
        return if (thumb.isNullOrBlank()) {
            IndexItemUiModel.HighlightWebview(
                url = url
            )
        } else {
            IndexItemUiModel.HighlightImage(
                imageUrl = thumb,
                url = url
            )
        }
    }
}
