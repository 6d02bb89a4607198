/*
 * Converts one raw menu entry into a MenuListItem, filling missing fields with defaults rather
 * than dropping the entry.
 */
package com.belneza.kompas.official.menu.data.raw

import com.belneza.kompas.official.menu.data.MenuItemUiModel
import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("screen_name") val screen_name: String?
) {
    /**
     * The type comes from the enclosing MenuResponse; screen_name falls back to "webview", and
     * every other null becomes an empty string.
     */
    fun toUiModel(type: String?): MenuItemUiModel.MenuListItem {
        return MenuItemUiModel.MenuListItem(
            type = type.orEmpty(),
            thumb = thumb.orEmpty(),
            title = title.orEmpty(),
            caption = caption.orEmpty(),
            path = path.orEmpty(),
            screen_name = screen_name ?: "webview"
        )
    }
}
