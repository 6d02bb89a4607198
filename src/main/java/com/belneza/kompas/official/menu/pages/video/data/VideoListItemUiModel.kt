/*
 * Row types a video list can show, each holding an integer viewType that defaults to its ViewType
 * code.
 */
package com.belneza.kompas.official.menu.pages.video.data

import java.util.Date

sealed class VideoListItemUiModel {

    abstract val viewType: Int

    /**
     * The codes are 0, 2, 3 and 4; no row class here uses 1.
     */
    enum class ViewType(val intValue: Int) {
        GOOGLE_BANNER_AD(0),
        VIDEO_LIST_ITEM(2),
        LOADING(3),
        ERROR(4)
    }

    data class GoogleBannerAd(
        override val viewType: Int = ViewType.GOOGLE_BANNER_AD.intValue,
        val unitId: String,
    ) : VideoListItemUiModel()

    /**
     * editor is the only nullable field, and date is a java.util.Date rather than text.
     */
    data class VideoListItem(
        override val viewType: Int = ViewType.VIDEO_LIST_ITEM.intValue,
        val title: String,
        val editor: String?,
        val description: String,
        val thumb: String,
        val youtube_id: String,
        val date: Date,
        val ref_id: String,
        val category: String,
        val author: String,
        val tags: String,
        val url_page: String
    ) : VideoListItemUiModel()

    data class LoadingItem(
        override val viewType: Int = ViewType.LOADING.intValue,
    ) : VideoListItemUiModel()

    /**
     * A lost connection is shown with the ERROR code (4); there is no separate value for it.
     */
    data class NoConnectionItem(
        override val viewType: Int = ViewType.ERROR.intValue,
    ) : VideoListItemUiModel()
}
