/*
 * Wraps the preview response's status flag and entry list, and turns the entries into items for
 * the ticket preview list.
 */
package com.belneza.kompas.official.events.myticket.data.raw

import com.google.gson.annotations.SerializedName

import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel

data class MyTicketPreviewResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val data: List<MyTicketPreviewData>
) {
    /**
     * Maps each entry one-to-one and in order. The event_image list must hold at least one image,
     * since only index 0 is read. A null custom date or time is shown as "-".
     */
    fun toMyTicketPreviewListUiModel() = data.map {
        // qrcode takes the ticket code, while qrCodeUrl takes the qrcode field.
        MyTicketItemUiModel.MyTicketPreview(
            thumbnail = it.thumbnail[0],
            title = it.eventName,
            qrcode = it.ticketCode,
            name = it.fullName,
            location = it.location,
            orderId = it.orderId,
            category = it.ticketType,
            qrCodeUrl = it.qrcode,
            eventDateCustom = it.eventDateCustom ?: "-",
            eventTimeCustom = it.eventTimeCustom ?: "-"
        )
    }
}
