package com.belneza.kompas.official.search.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.search.data.SearchItemUiModel

data class SiteIDResponse(
    @SerializedName("ID")
    val id : String?,
    @SerializedName("Name")
    val name: String?
) {
    /**
     * A null id or name becomes the text "null"; the leading field is always 0.
     */
    fun toSiteIDListUiModel(): SearchItemUiModel.SiteID{
        return SearchItemUiModel.SiteID(0, id.toString(), name.toString())
    }
}
