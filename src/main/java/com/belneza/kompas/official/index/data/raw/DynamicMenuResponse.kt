/*
 * Maps a Gson-parsed menu entry, read from keys with an android suffix, into a dynamic menu UI
 * item.
 */
package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.google.gson.annotations.SerializedName
import unnamed.DynamicMenuParams

data class DynamicMenuResponse(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("icon") val icon: String?,
    @field:SerializedName("destination_android") val pageRoute: String?,
    @field:SerializedName("allowed_version_android") val allowedVersion: Int?,
    @field:SerializedName("param_android") val params: DynamicMenuParams?
) {
    /**
     * Nulls become defaults: missing strings turn into empty strings and a missing allowed version
     * into 0, while params pass through as they are, possibly null.
     */
    fun toDynamicMenuUiModel() = IndexItemUiModel.DynamicMenuItem(
        icon = this.icon ?: "",
        title = this.title ?: "",
        pageRoute = this.pageRoute ?: "",
        allowedVersion = this.allowedVersion ?: 0,
        params = this.params
    )
}
