/*
 * Holds a mutable video list that every holder of this ViewModel instance can read and change.
 */
package com.belneza.kompas.official.menu.pages.video

import androidx.lifecycle.ViewModel

import com.belneza.kompas.official.menu.pages.video.data.VideoIndexItemUiModel

class VideoSharedViewModel : ViewModel() {
    val videoList: MutableList<VideoIndexItemUiModel> = mutableListOf()
}
