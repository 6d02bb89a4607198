/*
 * Loads the shorts list from the data source and publishes it, along with a loading flag, through
 * LiveData. A successful fetch yields a header followed by every non-null short, plus parallel
 * records of video ids and of positions. A failed fetch yields a single no-connection item.
 */
package com.belneza.kompas.official.shorts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.shorts.data.ShortDataSource
import unnamed.Logger
import unnamed.ShortItem
import unnamed.VideoShortItem

class ShortListViewModel(private val shortDataSource: ShortDataSource) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loading

    private val data = MutableLiveData<List<ShortItem>>()
    val dataState: LiveData<List<ShortItem>>
        get() = data

    var listVideoId: Array<String?>? = null
    var videoList: MutableList<Int> = mutableListOf()

    fun update() {
        Logger.log("Short list update")
        // Ignores calls while a fetch is in progress, so overlapping updates cannot interleave
        // their results.
        if (loading.value == true) return
        loading.value = true

        videoList.clear()

        shortDataSource.fetchShorts({ result ->
            val listId = if (result != null) arrayOfNulls<String>(result.size) else null
            val listShort = arrayListOf<ShortItem>()
            listShort.add(ShortItem.Header())
            result?.mapIndexed { index, shortVideo ->
                listId?.set(index, (shortVideo as? VideoShortItem)?.videoId)
                shortVideo?.run {
                    // Records listShort.size + 1 before adding, one past the index the short
                    // takes: with only the header present, the first short lands at index 1 and 2
                    // is recorded.
                    if (!videoList.contains(listShort.size + 1))
                        videoList.add(listShort.size + 1)
                    listShort.add(shortVideo)
                }
            }
            listVideoId = listId
            data.value = listShort
            loading.value = false

        }, {
            val list = arrayListOf<ShortItem>()
            Logger.log("Short List", it)
            list.add(ShortItem.NoConnection())
            data.value = list
            loading.value = false
        }
        )
    }

}
