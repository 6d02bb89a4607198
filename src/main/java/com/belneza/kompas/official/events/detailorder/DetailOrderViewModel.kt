package com.belneza.kompas.official.events.detailorder

import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource
import com.belneza.kompas.official.events.detailorder.data.DetailOrderItemUiModel
import com.belneza.kompas.official.events.paymentstate.PaymentData
import unnamed.b78
import unnamed.f44
import unnamed.j05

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
                    this.dataPayment.k(dataPayment)
                    this.loading.k(false)
                } else {
                    dialogMessage.k(status)
                    this.loading.k(false)
                }
            },
            { error ->
                error.logFailure()
                // Every failure maps to the same dialog message, 101.
                this.dialogMessage.k(101)
                this.loading.k(false)
            }
        )
    }

    fun update(bookedTicketUiModel: DetailOrderItemUiModel.Event) {
        // Does nothing when loading.d() returns true.
        if (loading.d() == true) return
        this.loading.k(true)
        // The Event row comes first and an empty UserData row second. The adapter shows them in
        // this order.
        val listData: MutableList<DetailOrderItemUiModel> = mutableListOf()
        listData.add(bookedTicketUiModel)
        listData.add(DetailOrderItemUiModel.UserData())
        data.k(listData)
        this.loading.k(false)
    }
}
