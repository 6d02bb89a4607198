/*
 * Keeps a paged list of video items and a loading flag, both exposed as LiveData. updateFirst
 * fills the list from items already fetched and adds a LoadingItem placeholder when more pages
 * exist. updateNext asks the data source for the next page and puts its items in place of that
 * placeholder. Both methods share currentPage, the number of the last page added.
 */
package com.belneza.kompas.official.menu.pages.video.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.menu.pages.video.data.VideoIndexItemUiModel
import com.belneza.kompas.official.menu.pages.video.data.VideoListDataSource
import com.belneza.kompas.official.menu.pages.video.data.VideoListItemUiModel
import timber.log.Timber

class VideoListViewModel(
    private val totalPage: Int,
    private val dataSource: VideoListDataSource
) : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val data = MutableLiveData<MutableList<VideoListItemUiModel>>()
    val dataState: LiveData<MutableList<VideoListItemUiModel>> = data

    /**
     * updateNext requests page currentPage + 1.
     */
    var currentPage = 1

    init {
        data.value = mutableListOf()
    }

    fun updateFirst(firstList: List<VideoIndexItemUiModel.VideoListHorizontal.VideoListItem>, videoTag: String) {
        currentPage = 1
        val uiModels = mutableListOf<VideoListItemUiModel>()
        firstList.map {
            uiModels.add(VideoListItemUiModel.VideoListItem(
                title = it.title,
                editor = it.editor,
                description = it.description,
                thumb = it.thumb,
                youtube_id = it.youtube_id,
                date = it.date,
                ref_id = it.ref_id,
                category = it.category,
                author = it.author,
                tags = it.tags,
                url_page = it.url_page
            ))
        }

        when {
            // If there are items and more than one page, a trailing LoadingItem shows that more
            // can load. An empty first list starts a fetch instead.
            totalPage > 1 && firstList.isNotEmpty() -> uiModels.add(VideoListItemUiModel.LoadingItem())
            firstList.isEmpty() -> updateNext(videoTag)
        }

        data.value?.addAll(uiModels)
        // Reassign to notify observers of the in-place change
        data.value = data.value
    }

    fun updateNext(tag: String) {
        Timber.d("Video list next page")
        // If nothing is shown yet, currentPage goes to 0 so the request asks for page 1, and the
        // loading flag is raised.
        if (data.value?.size == 0) {
            currentPage = 0
            loading.value = true
        }

        dataSource.getData(
            mapOf("tag" to tag, "page" to (currentPage + 1).toString()),
            onSuccess = {
                currentPage++
                // Drop the trailing loading item before appending the new page
                if (data.value?.size != 0) {
                    data.value?.removeAt(data.value?.lastIndex!!)
                }
                data.value?.addAll(it)

                if (currentPage != totalPage) {
                    // With totalPage 3, once page 3 arrives currentPage equals 3, so no
                    // placeholder is added and paging stops.
                    data.value?.add(VideoListItemUiModel.LoadingItem())
                }

                data.value = data.value
                loading.value = false
            },
            onError = {
                loading.value = false
            }
        )
    }
}
