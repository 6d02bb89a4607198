package com.belneza.kompas.official.events.myticket.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.events.index.data.EventItemUiModel
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import com.google.gson.annotations.SerializedName

data class HistoryOrderResponse(
    @SerializedName("status") val status : Boolean,
    @SerializedName("total") val total : Int,
    @SerializedName("data") val data : List<HistoryOrderData>
) {
    /**
     * Builds the compact index-page cards. Only the first image is kept, and missing fields become
     * empty strings.
     */
    fun toMyEventListForIndexUiModel(): List<EventItemUiModel.MyTicket> {
        // The list is presized because every item maps to exactly one entry.
        val result = ArrayList<EventItemUiModel.MyTicket>(this.data.size)
        data.forEach { item ->
            result.add(
                EventItemUiModel.MyTicket(
                    transactionId = item.transactionId.orEmpty(),
                    orderTitle = item.eventTitle.orEmpty(),
                    eventImage = item.eventImage?.firstOrNull().orEmpty(),
                    orderStatus = item.status.orEmpty()
                )
            )
        }
        return result
    }

    /**
     * Dates arrive as strings and are parsed to Long. A missing or non-numeric value such as "abc"
     * becomes 0L, a missing status becomes "false", and a missing payment method becomes "-".
     */
    fun toMyEventListUiModel(): List<MyTicketItemUiModel> {
        val result = ArrayList<MyTicketItemUiModel>(this.data.size)
        data.forEach { item ->
            result.add(
                MyTicketItemUiModel.MyEvent(
                    eventImage = item.eventImage?.firstOrNull().orEmpty(),
                    eventTitle = item.eventTitle.orEmpty(),
                    eventPaymentStatus = item.status ?: "false",
                    eventPaymentDate = item.paymentDate?.toLongOrNull() ?: 0L,
                    eventPaymentMethod = item.paymentMethod ?: "-",
                    eventTransactionId = item.transactionId.orEmpty(),
                    eventLocation = item.eventLocation.orEmpty(),
                    eventPurchaseDate = item.purchaseDate?.toLongOrNull() ?: 0L,
                    eventPaymentLink = item.paymentLink.orEmpty()
                )
            )
        }
        return result
    }
}
