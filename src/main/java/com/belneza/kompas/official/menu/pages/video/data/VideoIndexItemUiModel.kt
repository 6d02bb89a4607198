/*
 * Models each kind of row on the video index screen as one sealed family, where every row carries
 * a position and an int viewType taken from the ViewType enum. Each subtype defaults its viewType
 * to one fixed enum code. Only VideoListHorizontal holds content, a channel name with its list of
 * video entries.
 */
package com.belneza.kompas.official.menu.pages.video.data

import java.util.Date

sealed class VideoIndexItemUiModel {

    /**
     * The intValue codes skip 1, so they do not match enum ordinals, and any check of viewType
     * must compare against intValue.
     */
    enum class ViewType(val intValue: Int) {
        GOOGLE_BANNER_AD(0),
        VIDEO_HORIZONTAL_LIST_ITEM(2),
        LOADING(3),
        ERROR(4),
        HEADER(5),
        LIVE_STREAM(6)
    }

    abstract val position: Int
    abstract val viewType: Int


    data class GoogleBannerAd(
        override val position: Int,
        override val viewType: Int = ViewType.GOOGLE_BANNER_AD.intValue,
        val unitId: String,
        ) : VideoIndexItemUiModel()

    data class VideoListHorizontal(
        override val position: Int,
        val channel: String,
        val items: List<VideoListItem>,
    ): VideoIndexItemUiModel(){
        /**
         * This viewType is a body property rather than a constructor parameter, so it cannot be
         * overridden and is left out of equals, hashCode and copy.
         */
        override val viewType: Int = ViewType.VIDEO_HORIZONTAL_LIST_ITEM.intValue

        data class VideoListItem(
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
        )
    }

    data class LoadingItem(
        override val position: Int,
        override val viewType: Int = ViewType.LOADING.intValue,
    ): VideoIndexItemUiModel()

    data class Header(
        override val position: Int,
        override val viewType: Int = ViewType.HEADER.intValue,
        val pageTotal: Int,
        val title: String,
        val tag: String,
    ): VideoIndexItemUiModel()

    data class NoConnectionItem(
        override val position: Int,
        override val viewType: Int = ViewType.ERROR.intValue,
    ): VideoIndexItemUiModel()

    data class LiveStream(
        override val position: Int,
        override val viewType: Int = ViewType.LIVE_STREAM.intValue,
    ): VideoIndexItemUiModel()

}
