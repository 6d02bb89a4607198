/*
 * Holds the order detail screen's state: a loading flag, the row list, the payment result and a
 * dialog message code. update publishes the rows for one event. payment forwards the form fields
 * to the data source and turns its callbacks into payment data or a message code, clearing loading
 * in each branch.
 */
package com.belneza.kompas.official.events.detailorder

import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.paymentstate.PaymentData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DetailOrderViewModel(private val dataSource: DetailOrderDataSource) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading
    private val data = MutableLiveData<MutableList<DetailOrderItemUiModel>>()
    val dataState: LiveData<MutableList<DetailOrderItemUiModel>> = data
    private val dataPayment = MutableLiveData<PaymentData>()
    val dataStatePayment: LiveData<PaymentData> = dataPayment
    val dialogMessage = MutableLiveData<Int>()
    val dialogMessageState: LiveData<Int> = dialogMessage

    /**
     * Never sets loading to true itself; each of its three outcomes sets it to false.
     */
    fun payment(
        eventId: String,
        fullName: String,
        gender: String,
        email: String,
        phone: String,
        listSelectedTicket: MutableList<DetailOrderItemUiModel.Ticket>
    ) {
        dataSource.payment(
            eventId, fullName, gender, email, phone, listSelectedTicket,
            { status, dataPayment ->
                if (dataPayment.status) {
                    this.dataPayment.setValue(dataPayment)
                    this.loading.setValue(false)
                } else {
                    // When the result's status is false, the screen gets the callback's status
                    // code instead of the payment data.
                    dialogMessage.setValue(status)
                    this.loading.setValue(false)
                }
            },
            { error ->
                error.logFailure()
                // Data source failures are logged and mapped to the fixed code 101.
                this.dialogMessage.setValue(101)
                this.loading.setValue(false)
            }
        )
    }

    fun update(bookedTicketUiModel: DetailOrderItemUiModel.Event) {
        // Does nothing when loading.value returns true.
        if (loading.value == true) return
        // Loading turns true and back to false within this one call. The list always holds the
        // given event first, then an empty UserData row.
        this.loading.setValue(true)
        val listData: MutableList<DetailOrderItemUiModel> = mutableListOf()
        listData.add(bookedTicketUiModel)
        listData.add(DetailOrderItemUiModel.UserData())
        data.setValue(listData)
        this.loading.setValue(false)
    }
}
