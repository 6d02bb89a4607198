/*
 * Loads a ticket screen's rows through the data source and publishes them, along with a loading
 * flag and an error code, as LiveData.
 */
package com.belneza.kompas.official.events.eventticket

import com.belneza.kompas.official.events.eventticket.data.EventTicketDataSource
import com.belneza.kompas.official.events.eventticket.data.EventTicketItemUiModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

class EventTicketViewModel(
    private val dataSource: EventTicketDataSource
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    val data = MutableLiveData<List<EventTicketItemUiModel>>()
    val dataState: LiveData<List<EventTicketItemUiModel>> = data

    val error = MutableLiveData<Int>()
    val errorState: LiveData<Int> = error

    fun update(id: String, venue: String) {
        // A call made while a load is still in progress is ignored, so only one request runs at a
        // time.
        if (loading.value == true) return
        loading.value = true

        val newData = ArrayList<EventTicketItemUiModel>()

        dataSource.load(id,
            { list ->
                if (list.isNullOrEmpty()) {
                    error.value = 203
                } else {
                    newData.add(EventTicketItemUiModel.Venue(venue))
                    newData.add(EventTicketItemUiModel.Header("Ticket", ""))
                    newData.addAll(list)
                }

                data.value = newData
                loading.value = false
            },
            { failure ->
                failure.logFailure()
                error.value = 101

                loading.value = false
            })
    }
}
