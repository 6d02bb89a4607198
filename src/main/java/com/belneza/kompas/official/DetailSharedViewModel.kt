/*
 * Holds shared LiveData state (comment count 0, allow-comment true, saved false, like null) plus a
 * plain, non-observable listener flag.
 */
package com.belneza.kompas.official

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DetailSharedViewModel : ViewModel() {
    val commentSizeState = MutableLiveData(0)
    val allowCommentState = MutableLiveData(true)
    val savedStatus = MutableLiveData(false)
    val likeStatus: MutableLiveData<Boolean?> = MutableLiveData(null)
    var listenerStatus = false
}
