package com.belneza.kompas.official.index.data.raw

import com.belneza.kompas.official.index.data.IndexItemUiModel
import unnamed.bq6
import unnamed.kp3

data class DynamicMenuResponse(
    @field:bq6("title") val title: String?,
    @field:bq6("icon") val icon: String?,
    @field:bq6("destination_android") val pageRoute: String?,
    @field:bq6("allowed_version_android") val allowedVersion: Int?,
    @field:bq6("param_android") val params: kp3?
) {
    /**
     * Missing fields become empty strings and allowedVersion becomes 0. Params pass through
     * unchanged and may still be null.
     */
    fun toDynamicMenuUiModel() = IndexItemUiModel.DynamicMenuItem(
        icon = this.icon ?: "",
        title = this.title ?: "",
        pageRoute = this.pageRoute ?: "",
        allowedVersion = this.allowedVersion ?: 0,
        params = this.params
    )
}
