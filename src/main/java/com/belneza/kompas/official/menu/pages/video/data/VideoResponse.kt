/*
 * Models the Gson-parsed video feed response, whose data block is nullable. It converts the feed's
 * items into two UI item types using the same field mapping. Missing text fields become empty
 * strings. The YouTube id comes from the first YouTube rendition, and is empty when that list is
 * missing or empty. A null tags value becomes the text "null", because tags goes through toString
 * on a nullable receiver. getPageTotal exposes the feed's page total.
 */
package com.belneza.kompas.official.menu.pages.video.data

import com.belneza.kompas.official.utils.formatTo
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class VideoResponse(
    @SerializedName("data")
    val videoList: VideoList?
) {
    /**
     * Returns null when the data block or its items are null. A null entry inside items still
     * produces an item, with every text field empty.
     */
    fun toVideoIndexListItem(): List<VideoIndexItemUiModel.VideoListHorizontal.VideoListItem>? {
        val items = videoList?.items?.mapNotNull { item ->
            VideoIndexItemUiModel.VideoListHorizontal.VideoListItem(
                title = item?.title.orEmpty(),
                editor = item?.editor.orEmpty(),
                description = item?.description.orEmpty(),
                thumb = item?.images?.thumbnail.orEmpty(),
                youtube_id = item?.media?.rendition?.youtube?.firstOrNull()?.id.orEmpty(),
                // Falls back to the current time when the date is missing or unparseable
                date = item?.date?.formatTo() ?: Calendar.getInstance().time,
                ref_id = item?.ref_id.orEmpty(),
                category = item?.category.orEmpty(),
                author = item?.author.orEmpty(),
                tags = item?.tags.toString(),
                url_page = item?.url_page.orEmpty(),
            )
        }
        return items
    }

    /**
     * Same mapping as toVideoIndexListItem, but it produces VideoListItemUiModel.VideoListItem
     * entries.
     */
    fun toVideoListItem(): List<VideoListItemUiModel.VideoListItem>? {
        val items = videoList?.items?.mapNotNull { item ->
            VideoListItemUiModel.VideoListItem(
                title = item?.title.orEmpty(),
                editor = item?.editor.orEmpty(),
                description = item?.description.orEmpty(),
                thumb = item?.images?.thumbnail.orEmpty(),
                youtube_id = item?.media?.rendition?.youtube?.firstOrNull()?.id.orEmpty(),
                // Falls back to the current time when the date is missing or unparseable
                date = item?.date?.formatTo() ?: Calendar.getInstance().time,
                ref_id = item?.ref_id.orEmpty(),
                category = item?.category.orEmpty(),
                author = item?.author.orEmpty(),
                tags = item?.tags.toString(),
                url_page = item?.url_page.orEmpty()
            )
        }
        return items
    }

    /**
     * Returns null when the data block itself is absent.
     */
    fun getPageTotal() = videoList?.page_total
}
