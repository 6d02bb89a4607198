/*
 * Gson model of the order history reply, with two mappers that turn each HistoryOrderData entry
 * into a UI item, keeping the order of data. Both presize the result list to the size of data and
 * replace nulls with defaults, so no UI field is null. Only the first event image is used as the
 * thumbnail.
 */
package com.belneza.kompas.official.events.myticket.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.events.index.data.EventItemUiModel
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel

data class HistoryOrderResponse(
    @SerializedName("status") val status : Boolean,
    @SerializedName("total") val total : Int,
    @SerializedName("data") val data : List<HistoryOrderData>
) {
    /**
     * A lighter mapping for index-screen items that carries only the id, title, thumbnail and
     * status.
     */
    fun toMyEventListForIndexUiModel(): List<EventItemUiModel.MyTicket> {
        val result = ArrayList<EventItemUiModel.MyTicket>(this.data.size)
        data.forEach { item ->
            result.add(
                EventItemUiModel.MyTicket(
                    transactionId = item.transactionId.orEmpty(),
                    title = item.eventTitle.orEmpty(),
                    thumbnail = item.eventImage?.firstOrNull().orEmpty(),
                    status = item.status.orEmpty()
                )
            )
        }
        return result
    }

    fun toMyEventListUiModel(): List<MyTicketItemUiModel> {
        val result = ArrayList<MyTicketItemUiModel>(this.data.size)
        data.forEach { item ->
            result.add(
                MyTicketItemUiModel.MyEvent(
                    thumbnail = item.eventImage?.firstOrNull().orEmpty(),
                    title = item.eventTitle.orEmpty(),
                    paymentStatus = item.status ?: "false",
                    paymentDate = item.paymentDate?.toLongOrNull() ?: 0L,
                    paymentMethod = item.paymentMethod ?: "-",
                    transactionId = item.transactionId.orEmpty(),
                    location = item.eventLocation.orEmpty(),
                    purchaseDate = item.purchaseDate?.toLongOrNull() ?: 0L,
                    paymentLink = item.paymentLink.orEmpty()
                )
            )
        }
        return result
    }
}
