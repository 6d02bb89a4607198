/*
 * Defines the closed set of row models for ticket lists. Each model carries an integer viewType
 * taken from the nested ViewType enum, so a consumer can branch on the row kind. Error, MyTicket,
 * MyEvent, MyTicketFilter and MyTicketPreview fix their viewType, while EmptyItem takes it as a
 * constructor parameter.
 */
package com.belneza.kompas.official.events.myticket.data

sealed class MyTicketItemUiModel {
    abstract val viewType: Int

    /**
     * Each intValue is distinct and runs from 0 to 5. A new row kind needs its own unused value,
     * because subclasses expose only the Int and not the enum constant.
     */
    enum class ViewType(val intValue: Int) {
        ERROR(0),
        MY_TICKET(1),
        MY_EVENT(2),
        MY_TICKET_FILTER(3),
        MY_TICKET_PREVIEW(4),
        EMPTY_ITEM(5)
    }

    data class Error(
        val code: Int,
        val message: String
    ) : MyTicketItemUiModel() {
        override val viewType: Int = ViewType.ERROR.intValue
    }

    data class MyTicket(
        val thumbnail: String,
        val title: String,
        val paymentDate: Long,
        val location: String,
        val transactionId: String,
        val purchaseDate: Long,
        val status: String,
        val paymentLink: String
    ) : MyTicketItemUiModel() {
        override val viewType: Int = ViewType.MY_TICKET.intValue
    }

    data class MyTicketFilter(
        val title: String
    ) : MyTicketItemUiModel() {
        override val viewType: Int = ViewType.MY_TICKET_FILTER.intValue
    }

    data class MyEvent(
        val thumbnail: String,
        val title: String,
        val paymentStatus: String,
        val paymentDate: Long,
        val paymentMethod: String,
        val transactionId: String,
        val location: String,
        val purchaseDate: Long,
        val paymentLink: String
    ) : MyTicketItemUiModel() {
        override val viewType: Int = ViewType.MY_EVENT.intValue
    }

    data class MyTicketPreview(
        val thumbnail: String,
        val title: String,
        val qrcode: String,
        val name: String,
        val location: String,
        val orderId: String,
        val category: String,
        val qrCodeUrl: String,
        val eventDateCustom: String,
        val eventTimeCustom: String
    ) : MyTicketItemUiModel() {
        override val viewType: Int = ViewType.MY_TICKET_PREVIEW.intValue
    }

    /**
     * Unlike the other rows, viewType here is a constructor parameter defaulting to 5. So
     * EmptyItem() equals EmptyItem(5), but a caller may pass any other value.
     */
    data class EmptyItem(
        override val viewType: Int = ViewType.EMPTY_ITEM.intValue
    ) : MyTicketItemUiModel()
}
