/*
 * Maps one raw menu section to a MenuType and passes its type down to each Value entry it
 * contains.
 */
package com.belneza.kompas.official.menu.data.raw

import com.belneza.kompas.official.menu.data.MenuItemUiModel
import com.google.gson.annotations.SerializedName

data class MenuResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: List<Value>?
) {
    fun toMenuUiModel(): MenuItemUiModel.MenuType? {
        // Without an id or a type the whole section returns null, while a null value list becomes
        // an empty one.
        id ?: return null
        type ?: return null

        return MenuItemUiModel.MenuType(
            id = id,
            type = type,
            value = value?.map { it.toUiModel(type) }.orEmpty()
        )
    }
}
