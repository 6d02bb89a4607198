/*
 * Holds the loading flag, ticket lists and error code for the my-ticket screens and fills them
 * from MyTicketDataSource callbacks. showMyTicket puts the items into the preview list unchanged,
 * while update filters the items by page type into dataState. Both share one loading flag: each
 * call sets it, the success or failure callback clears it, and any call made while it is true
 * returns without loading.
 */
package com.belneza.kompas.official.events.myticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.events.myticket.data.MyTicketDataSource
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import unnamed.ApiCallFailureLogger
import unnamed.ItemCounter

class MyTicketViewModel(
        private val dataSource: MyTicketDataSource
) : ViewModel(){

    /**
     * Null until the first load; the guards treat null the same as false.
     */
    private val loading         = MutableLiveData<Boolean>()
    val loadingState            : LiveData<Boolean> = loading

    private val data            = MutableLiveData<List<MyTicketItemUiModel>>()
    val dataState               : LiveData<List<MyTicketItemUiModel>> = data

    private val dataPreviewTicket            = MutableLiveData<List<MyTicketItemUiModel>>()
    val dataStatePreviewTicket               : LiveData<List<MyTicketItemUiModel>> = dataPreviewTicket

    val error                   = MutableLiveData<Int>()
    val errorState              : LiveData<Int> = error

    /**
     * Copies the items into a new list, so a null result shows as an empty list instead of leaving
     * the previous value.
     */
    private fun onShowMyTicketSuccess(data: List<MyTicketItemUiModel>?){
        val mutableListOfItems = mutableListOf<MyTicketItemUiModel>()
        data?.map{
            mutableListOfItems.add(it)
        }
        dataPreviewTicket.value = mutableListOfItems
        loading.value = false
    }

    /**
     * Only clears the loading flag and sets no error code, unlike onUpdateError, so a failed
     * preview load leaves the previous list in place.
     */
    private fun onShowMyTicketError(throwable: ApiCallFailureLogger){
        throwable.errorMessage
        loading.value = false
    }

    fun showMyTicket(transactionId: String) {
        if (loading.value == true) {
            return
        } else {
            loading.value = true
            dataSource.showMyTicket(
                transactionId,
                onSuccess = ::onShowMyTicketSuccess,
                onFailure = ::onShowMyTicketError
            )
        }
    }


    /**
     * Example: given three MyEvent items, two of them WAITING FOR PAYMENT, the transaction_history
     * page keeps all three events unchanged, while any other page yields one MyTicket copied from
     * the paid event. If no item is kept, the count stays 0 and the list becomes a single
     * EmptyItem.
     */
    private fun onUpdateSuccess(pageType: String, counter: ItemCounter, data: List<MyTicketItemUiModel>?){
        val mutableListOfItems = mutableListOf<MyTicketItemUiModel>()
        if (pageType == "transaction_history"){
            data?.map {
                if (it is MyTicketItemUiModel.MyEvent) {
                    counter.count++

                    mutableListOfItems.add(it)
                }
            }
        } else {
            data?.map {
                if (it is MyTicketItemUiModel.MyEvent && it.paymentStatus != "WAITING FOR PAYMENT") {
                    counter.count++

                    mutableListOfItems.add(
                        MyTicketItemUiModel.MyTicket(
                            thumbnail = it.thumbnail,
                            title = it.title,
                            paymentDate = it.paymentDate,
                            location = it.location,
                            transactionId = it.transactionId,
                            purchaseDate = it.purchaseDate,
                            status = it.paymentStatus,
                            paymentLink = it.paymentLink
                        )
                    )
                }
            }
        }

        // Nothing matched: show a single empty placeholder item
        if (counter.count == 0){
            mutableListOfItems.clear()
            mutableListOfItems.add(MyTicketItemUiModel.EmptyItem())
        }

        this.data.value = mutableListOfItems
        loading.value = false
    }

    private fun onUpdateError(throwable: ApiCallFailureLogger){
        throwable.errorMessage

        // Observers of errorState receive 101 for every failed update.
        error.value = REQUEST_ERROR_CODE
        loading.value = false
    }

    fun update(pageType: String) {
        if (loading.value == true) {
            return
        } else {
            loading.value = true
            // A fresh counter per call, so counts from earlier loads never carry into this result.
            val counter = ItemCounter(0)
            dataSource.load(
                pageType,
                onSuccess = { result -> onUpdateSuccess(pageType, counter, result) },
                onFailure = ::onUpdateError
            )
        }
    }

    companion object {
        private const val REQUEST_ERROR_CODE = 101
    }

}
