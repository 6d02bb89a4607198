/*
 * Models each kind of row a search list can hold: history entries, filter header, results, loading
 * and error states, ads and site choices. Because the class is sealed, a when over it can cover
 * every subclass without an else branch. Each subclass defaults viewType to the intValue of its
 * ViewType entry, so rows can be told apart by that Int alone. SiteID is the only subclass marked
 * Parcelable.
 */
package com.belneza.kompas.official.search.data

import android.os.Parcelable
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.parcelize.Parcelize
import unnamed.SearchHistoryEntry

sealed class SearchItemUiModel {

    abstract val viewType: Int

    /**
     * Keep these intValue numbers distinct, because a row is identified only by the Int it
     * carries, not by its Kotlin type.
     */
    enum class ViewType(val intValue: Int) {
        SEARCH_HISTORY_TITLE(0),
        SEARCH_HISTORY_ITEM(1),
        SEARCH_FILTER(2),
        SEARCH_LIST_ITEM(3),
        LOADING(4),
        ERROR(5),
        DFP_AD(6),
        SITE_ID(7)
    }

    data class SearchHistoryTitle(
        override val viewType: Int = ViewType.SEARCH_HISTORY_TITLE.intValue
    ) : SearchItemUiModel()

    data class SearchHistoryItem(
        override val viewType: Int = ViewType.SEARCH_HISTORY_ITEM.intValue,
        val searchData: SearchHistoryEntry
    ) : SearchItemUiModel()

    data class SearchFilter(
        override val viewType: Int = ViewType.SEARCH_FILTER.intValue,
        val keyword: String,
        val total: Int
    ) : SearchItemUiModel()

    data class SearchListItem(
        override val viewType: Int = ViewType.SEARCH_LIST_ITEM.intValue,
        val type: String,
        val title: String,
        val teaser: String,
        val url: String,
        val image: String?,
        val date: String,
        val category: String,
        val guid: String,
        val video_id: String
    ) : SearchItemUiModel()

    data class LoadingItem(
        override val viewType: Int = ViewType.LOADING.intValue
    ) : SearchItemUiModel()

    data class ErrorItem(
        override val viewType: Int = ViewType.ERROR.intValue,
        val keyword: String
    ) : SearchItemUiModel()

    data class DfpAdItem(
        override val viewType: Int = ViewType.DFP_AD.intValue,
        val adView: AdManagerAdView
    ) : SearchItemUiModel()

    /**
     * Parcelize generates the Parcelable code from the constructor properties, viewType included,
     * so a SiteID can be put into a Bundle or Intent.
     */
    @Parcelize
    data class SiteID(
        override val viewType: Int = ViewType.SITE_ID.intValue,
        val id: String,
        val name: String
    ) : SearchItemUiModel(), Parcelable
}
