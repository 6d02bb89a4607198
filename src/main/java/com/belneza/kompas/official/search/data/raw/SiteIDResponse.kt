package com.belneza.kompas.official.search.data.raw

import com.belneza.kompas.official.search.data.SearchItemUiModel
import unnamed.bq6

data class SiteIDResponse(
    @bq6("ID")
    val id : String?,
    @bq6("Name")
    val name: String?
) {
    /**
     * A null id or name becomes the text "null"; the leading field is always 0.
     */
    fun toSiteIDListUiModel(): SearchItemUiModel.SiteID{
        return SearchItemUiModel.SiteID(0, id.toString(), name.toString())
    }
}
