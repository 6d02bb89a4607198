/*
 * Builds the video index as a flat list: a live-stream header and entry first, then a header plus
 * a horizontal video row for each category, fetched by tag. update loads the categories, fires one
 * video request per category and republishes the growing list after each answer. loadingState
 * turns false once every request has answered, failures included.
 */
package com.belneza.kompas.official.menu.pages.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.menu.pages.video.data.VideoCategoryDataSource
import com.belneza.kompas.official.menu.pages.video.data.VideoIndexDataSource
import com.belneza.kompas.official.menu.pages.video.data.VideoIndexItemUiModel

class VideoIndexViewModel(
    private val videoCategoryDataSource: VideoCategoryDataSource,
    private val videoDataSource: VideoIndexDataSource,
): ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val data = MutableLiveData<List<VideoIndexItemUiModel>>()
    val dataState: LiveData<List<VideoIndexItemUiModel>> = data

    /**
     * Starts with an empty list, so observers see no null before the first update.
     */
    init {
        data.value = mutableListOf()
    }

    fun update() {
        loading.value = true

        // One list is shared by all callbacks of this call, and each publish hands observers this
        // same instance.
        val items = mutableListOf<VideoIndexItemUiModel>()

        videoCategoryDataSource.getData({ categories ->
            items.add(VideoIndexItemUiModel.Header(position = -1, pageTotal = 0, title = "Live Streaming", tag = "live streaming"))
            items.add(VideoIndexItemUiModel.LiveStream(-1))

            // With no categories, no request is made, so loading is cleared here; pending starts
            // at zero and the loop does nothing.
            if (categories.isEmpty()) {
                data.value = items
                loading.value = false
            }
            // Counts outstanding requests: with 3 categories where one fails, pending goes 3, 2,
            // 1, 0, and loading clears on the third answer, whichever one that is.
            var pending = categories.size
            // Sections are appended in completion order, not category order; the category index
            // travels in position.
            categories.forEachIndexed { idx, category ->
                videoDataSource.getData(
                    "tag",
                    category.tag,
                    { total, videos ->
                        items.add(
                            VideoIndexItemUiModel.Header(
                                position = idx,
                                pageTotal = total,
                                title = category.title,
                                tag = category.tag
                            )
                        )

                        items.add(
                            VideoIndexItemUiModel.VideoListHorizontal(
                                idx,
                                category.title,
                                videos.toMutableList()
                            )
                        )

                        data.value = items
                        if (--pending == 0) {
                            loading.value = false
                        }
                    },
                    { _ ->
                        data.value = data.value
                        if (--pending == 0) {
                            loading.value = false
                        }
                    })
            }
        }, { _ ->
            items.add(VideoIndexItemUiModel.Header(position = -1, pageTotal = 0, title = "Live Streaming", tag = "live streaming"))
            items.add(VideoIndexItemUiModel.LiveStream(-1))
            data.value = items
            loading.value = false
        })
    }
}
