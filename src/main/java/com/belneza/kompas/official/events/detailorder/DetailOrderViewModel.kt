package com.belneza.kompas.official.events.detailorder

import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.paymentstate.PaymentData
import androidx.lifecycle.LiveData as f44
import androidx.lifecycle.MutableLiveData as j05
import androidx.lifecycle.ViewModel as b78

class DetailOrderViewModel(private val dataSource: DetailOrderDataSource) : b78() {

    private val loading = j05<Boolean>()
    val loadingState: f44<Boolean> = loading
    private val data = j05<MutableList<DetailOrderItemUiModel>>()
    val dataState: f44<MutableList<DetailOrderItemUiModel>> = data
    private val dataPayment = j05<PaymentData>()
    val dataStatePayment: f44<PaymentData> = dataPayment
    val dialogMessage = j05<Int>()
    val dialogMessageState: f44<Int> = dialogMessage

    /**
     * Nothing here sets loading to true. Both callbacks set it back to false.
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
                    dialogMessage.setValue(status)
                    this.loading.setValue(false)
                }
            },
            { error ->
                error.logFailure()
                // Every failure maps to the same dialog message, 101.
                this.dialogMessage.setValue(101)
                this.loading.setValue(false)
            }
        )
    }

    fun update(bookedTicketUiModel: DetailOrderItemUiModel.Event) {
        // Does nothing when loading.value returns true.
        if (loading.value == true) return
        this.loading.setValue(true)
        // The Event row comes first and an empty UserData row second. The adapter shows them in
        // this order.
        val listData: MutableList<DetailOrderItemUiModel> = mutableListOf()
        listData.add(bookedTicketUiModel)
        listData.add(DetailOrderItemUiModel.UserData())
        data.setValue(listData)
        this.loading.setValue(false)
    }
}
