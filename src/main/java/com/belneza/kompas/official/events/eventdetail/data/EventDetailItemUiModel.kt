/*
 * Models the items of an event detail screen; each reports an integer viewType taken from the
 * ViewType enum, so a list can tell the kinds apart.
 */
package com.belneza.kompas.official.events.eventdetail.data

sealed class EventDetailItemUiModel {
    abstract val viewType: Int

    /**
     * intValue is what each model reports as viewType, so the values 0, 1 and 2 must stay
     * distinct.
     */
    enum class ViewType(val intValue: Int) {
        ERROR(0), TOP_INFO_TICKET(1), DETAIL_TICKET(2);

    }

    data class Error(val code: Int, val message: String) : EventDetailItemUiModel() {
        override val viewType = ViewType.ERROR.intValue
    }

    /**
     * By default this reports the ERROR value, the same viewType as Error.
     */
    data class BlankView(override val viewType: Int = ViewType.ERROR.intValue) : EventDetailItemUiModel()

    /**
     * Every field has a default, so TopInfoTicket() gives an item with empty strings and zero
     * numbers.
     */
    data class TopInfoTicket(val thumbnail: String = "",
                             val title: String = "",
                             val date: Long = 0,
                             val time: Long = 0,
                             val price: Int = 0,
                             val location: String = "",
                             val availableStock: Int = 0,
                             val eventType: String = "",
                             val externalUrl: String = "",
                             val ctaButton: String = "",
                             val tags: String= "",
                             val eventStatus: String = "",
                             val eventDateCustom: String = "",
                             val eventTimeCustom: String = ""
    ) : EventDetailItemUiModel() {
        override val viewType = ViewType.TOP_INFO_TICKET.intValue
    }


    data class DetailTicket(val title: String, val description: String, val address: String, val location: String, val geolocation: String, val venue: String, val tnc: String) : EventDetailItemUiModel() {
        override val viewType = ViewType.DETAIL_TICKET.intValue
    }

}
