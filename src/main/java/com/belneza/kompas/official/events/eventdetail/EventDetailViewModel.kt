/*
 * Loads one event's detail through the data source and exposes the result to the screen as
 * LiveData. update starts a load unless one is already running. On success it copies fields from
 * the top info and detail tickets into plain properties and publishes the item list. On failure it
 * logs and posts an error code. Both paths clear loading, so a later update is accepted again.
 */
package com.belneza.kompas.official.events.eventdetail

import com.belneza.kompas.official.events.eventdetail.data.EventDetailDataSource
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel

import unnamed.ApiCallFailureLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

class EventDetailViewModel(private val dataSource: EventDetailDataSource) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = loading

    private val data = MutableLiveData<List<EventDetailItemUiModel>>()
    val dataState: LiveData<List<EventDetailItemUiModel>> get() = data

    val error = MutableLiveData<Int>()
    val errorState: LiveData<Int> get() = error

    fun update(eventId: String) {
        // loading starts out null, so the first call passes. While a load is in flight, further
        // calls are dropped, not queued.
        if (loading.value == true) {
            return
        }

        loading.value = true

        // Inside these lambdas, this is the ViewModel. The callbacks set LiveData values directly,
        // which LiveData only allows on the main thread.
        dataSource.load(
            eventId,
            { topInfo, detail ->
                handleUpdateSuccess(this, topInfo, detail)
            },
            {
                handleUpdateError(this, it)
            },
        )
    }

    /**
     * These fields hold copies of the last successful load. eventType starts as "internal", but a
     * success without top info sets it to "".
     */
    var title = ""
    var thumbnail = ""
    var venue = ""
    var date: Long = 0
    var geoLocation = ""
    var location = ""
    var eventType = "internal"
    var externalUrl = ""
    var price = ""
    var tags = ""
    var eventStatus = ""
    var eventDateCustom = ""
    var eventTimeCustom = ""
    var isStockAvailable: Boolean = false

    private fun handleUpdateSuccess(
        eventDetailModel: EventDetailViewModel,
        topInfoTicket: EventDetailItemUiModel.TopInfoTicket?,
        detailTicket: EventDetailItemUiModel.DetailTicket?,
    ) {
        val arrayList = arrayListOf<EventDetailItemUiModel>()
        // A missing value gives "". With no top info, the title
        // and the other text fields become "".
        eventDetailModel.title = topInfoTicket?.title?.toString().orEmpty()
        eventDetailModel.thumbnail = topInfoTicket?.thumbnail?.toString().orEmpty()
        eventDetailModel.venue = detailTicket?.venue?.toString().orEmpty()
        eventDetailModel.date = topInfoTicket?.date ?: 0
        eventDetailModel.geoLocation = detailTicket?.geolocation?.toString().orEmpty()
        eventDetailModel.location = topInfoTicket?.location?.toString().orEmpty()
        eventDetailModel.eventType = topInfoTicket?.eventType?.toString().orEmpty()
        eventDetailModel.externalUrl = topInfoTicket?.externalUrl?.toString().orEmpty()
        eventDetailModel.price = topInfoTicket?.price?.toString().orEmpty()
        eventDetailModel.tags = topInfoTicket?.tags?.toString().orEmpty()
        eventDetailModel.eventStatus = topInfoTicket?.eventStatus?.toString().orEmpty()
        eventDetailModel.eventDateCustom = topInfoTicket?.eventDateCustom?.toString().orEmpty()
        eventDetailModel.eventTimeCustom = topInfoTicket?.eventTimeCustom?.toString().orEmpty()
        // Stock counts as available unless top info exists with availableStock 0. No top info
        // gives true, a stock of 5 gives true, and a stock of 0 gives false.
        eventDetailModel.isStockAvailable = !(topInfoTicket != null && topInfoTicket.availableStock == 0)

        topInfoTicket?.let {
            arrayList.add(it)
        }

        detailTicket?.let {
            arrayList.add(it)
        }

        // BlankView is always added last. The order is top info, detail, blank, so a load with
        // both tickets null still publishes one item.
        arrayList.add(EventDetailItemUiModel.BlankView())

        eventDetailModel.data.value = arrayList
        eventDetailModel.loading.value = false
    }

    private fun handleUpdateError(eventDetailModel: EventDetailViewModel, response: ApiCallFailureLogger) {
        response.logFailure()
        // The fixed code 101 is posted and loading is cleared so the next update can start. data
        // keeps whatever list it had before.
        eventDetailModel.error.value = 101
        eventDetailModel.loading.value = false
    }
}
