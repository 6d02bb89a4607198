/*
 * Gson model of one site entry read from the ID and Name keys. It is turned into a SiteID model
 * tagged with the SITE_ID view type, and loadSiteId maps each entry this way.
 */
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
     * A null id or name becomes the text "null".
     */
    fun toSiteIDListUiModel(): SearchItemUiModel.SiteID{
        return SearchItemUiModel.SiteID(SearchItemUiModel.ViewType.SITE_ID.intValue, id.toString(), name.toString())
    }
}
