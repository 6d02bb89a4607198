/*
 * Loads the daily top stories through a data source and publishes the result as one list. On
 * success the list is a header followed by the articles, and on failure it is a single
 * no-connection item. A loading flag, cleared by both callbacks, keeps only one request running at
 * a time.
 */
package com.belneza.kompas.official.dailytopstories

import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesDataSource
import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.dailytopstories.data.DailyTopStoriesRepository
import com.belneza.kompas.official.util.ErrorLogger

class DailyTopStoriesViewModel(private val dailyTopStoriesDataSource: DailyTopStoriesDataSource = DailyTopStoriesRepository()): ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    /**
     * Exposes the same object as loading, not a read-only copy.
     */
    val loadingState: MutableLiveData<Boolean> = loading

    val data = MutableLiveData<List<DailyTopStoriesItem>>()
    val dataState: LiveData<List<DailyTopStoriesItem>> = data

    fun update() {
        // A call made while a request is pending returns at once; a flag that was never set is
        // null and counts as idle.
        if (loading.value == true) return
        loading.value = true

        dailyTopStoriesDataSource.getData(
            { articles ->
                val list = mutableListOf<DailyTopStoriesItem>()
                list.add(DailyTopStoriesItem.Header())
                articles?.forEach { article ->
                    list.add(article)
                }
                data.value = list
                loading.value = false
            },
            {
                val list = mutableListOf<DailyTopStoriesItem>()
                ErrorLogger.d("Daily Top Stories", it)
                list.add(DailyTopStoriesItem.NoConnection())
                data.value = list
                loading.value = false
            }
        )

    }

}
