/*
 * Gson-mapped trending tag that converts to a UI tag model, or to null when the JSON has no tag.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName

data class TrendingTag(
    @SerializedName("tag")
    val tag: String?,
) {
    /**
     * A null tag gives no item at all, not an item with an empty tag.
     */
    fun toUiModel() = if (tag != null) {
        IndexItemUiModel.TrendingTag(tag = tag)
    } else null
}
