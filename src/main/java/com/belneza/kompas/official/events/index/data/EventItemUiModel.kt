/*
 * Models each row an event list can show as one subtype of a sealed class, so a consumer can
 * handle every kind in an exhaustive when. Each subtype reports an Int view type taken from the
 * nested ViewType enum, letting code that works with plain Int keys tell rows apart. Most subtypes
 * carry their content as data-class fields. The three holder types carry nothing but their view
 * type.
 */
package com.belneza.kompas.official.events.index.data

sealed class EventItemUiModel {

    /**
     * Use intValue rather than ordinal, because the numbers skip 5: REGULAR_EVENT has ordinal 5
     * but intValue 6, and every later entry is off by one the same way.
     */
    enum class ViewType(val intValue: Int) {
        ERROR(0),
        DFP_AD(1),
        HEADER(2),
        BANNER_EVENT(3),
        BANNER_EVENT_ITEM(4),
        REGULAR_EVENT(6),
        MY_TICKET(7),
        MY_TICKET_LIST(8),
        MY_TICKET_LIST_INDEX_HOLDER(9),
        REGULAR_EVENT_INDEX_HOLDER(10),
        NO_EVENT(11)
    }

    /**
     * Each subtype fixes this to its own ViewType entry, so two subtypes share a value only if
     * they name the same entry.
     */
    abstract val viewType: Int

    data class Error(
        val code: Int,
        val message: String
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.ERROR.intValue
    }

    data class DfpAd(
        val unitId: String
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.DFP_AD.intValue
    }

    data class Header(
        val title: String,
        val subtitle: String
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.HEADER.intValue
    }

    /**
     * A null list and an empty list are different values here, so code that reads this must handle
     * both.
     */
    data class BannerEvent(
        val listEvent: List<BannerEventItem>?
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.BANNER_EVENT.intValue
    }

    data class BannerEventItem(
        val id: String,

        val image: String,

        val type: String,

        val value: String,

        val startDate: String,

        val endDate: String,

        val order: String
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.BANNER_EVENT_ITEM.intValue
    }

    data class RegularEvent(
        val id: String,

        val thumbnail: String,

        val title: String,

        val location: String,

        val date: Long,

        val price: Int,

        val pin: String,

        val description: String,

        val tnc: String,

        val venue: String,

        val address: String,

        val geolocation: String,

        val bgColor: String,

        val eventType: String,

        val paymentBy: String,

        val paymentByCTA: String,

        val paymentByColor: String,

        val externalUrl: String,

        val index: Int,

        val eventStatus: String,

        val eventDateCustom: String,

        val eventTimeCustom: String
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.REGULAR_EVENT.intValue
    }

    data class MyTicket(
        val transactionId: String = "",
        val title: String = "",
        val thumbnail: String = "",
        val status: String = ""
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.MY_TICKET.intValue
    }

    /**
     * The default is an empty list, but null can still be passed explicitly.
     */
    data class MyTicketList(
        val listEvent: List<MyTicket>? = emptyList()
    ) : EventItemUiModel() {
        override val viewType: Int = ViewType.MY_TICKET_LIST.intValue
    }

    /**
     * Because viewType is the only constructor property, any two instances built with the default
     * are equal and have the same hashCode.
     */
    data class MyTicketListIndexHolder(
        override val viewType: Int = ViewType.MY_TICKET_LIST_INDEX_HOLDER.intValue
    ) : EventItemUiModel()

    data class RegularEventIndexHolder(
        override val viewType: Int = ViewType.REGULAR_EVENT_INDEX_HOLDER.intValue
    ) : EventItemUiModel()

    data class NoEvent(
        override val viewType: Int = ViewType.NO_EVENT.intValue
    ) : EventItemUiModel()
}
