package com.belneza.kompas.official.menu.pages.video.data

import A3.k_2

/**
 * Interface for access video content
 * fun getData()
 * this fun operate access Video Content
 *
 *      -   [@param]
 *          String tag Is a Category Tag On Video Category Content
 *
 *              Tag get From VideoCategoryList
 *
 *      -   [@param]
 *          String title Is a title On Video Category Content
 *
 *      - on [@onSuccess]
 *              an Int and List of VideoListItem
 *      - on [@onFailure]
 *              request url and error message
 *
 **/
interface VideoIndexDataSource {
    /**
     * tag is the tag of a VideoCategoryList entry, and onSuccess receives an unnamed Int ahead of
     * the item list.
     */
    fun getData(
        tag: String,
        title: String,
        onSuccess: ((Int, data: List<VideoIndexItemUiModel.VideoListHorizontal.VideoListItem>) -> Unit),
        onFailure: ((err: k_2) -> Unit)
    )
}
