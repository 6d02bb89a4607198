/*
 * Models the ticket screen's row kinds as a sealed hierarchy, each reporting the ViewType integer
 * the adapter uses to pick its layout.
 */
package com.belneza.kompas.official.events.eventticket.data

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class EventTicketItemUiModel {

    abstract val viewType: Int

    enum class ViewType(val intValue: Int) {
        ERROR(0),
        HEADER(1),
        VENUE(2),
        TICKET(3)
    }

    data class Venue(val imageUrl: String): EventTicketItemUiModel() {
        override val viewType = ViewType.VENUE.intValue
    }

    data class Header(
        val title: String,
        val subtitle: String
    ): EventTicketItemUiModel(){
        override val viewType = ViewType.HEADER.intValue
    }

    @Parcelize
    data class Ticket(
        val id: String,
        val title: String,
        val type: String,
        val description: String,
        val tnc: String,
        val price: Int,
        val availableStock: Int,
        val limit: Int,
        val validUntil: String,
        var bookedTicket: Int = 0
    ): EventTicketItemUiModel(), Parcelable {
        /**
         * Parcelize writes only primary-constructor properties, so viewType is left out of the
         * parcel and is set again from its initializer when read back.
         */
        @IgnoredOnParcel
        override val viewType = ViewType.TICKET.intValue
    }

    /**
     * Both fields have defaults, so Error() alone gives code 0 and a no-ticket message.
     */
    data class Error(
        val code: Int = 0,
        val message: String = "No Available Ticket"
    )
    : EventTicketItemUiModel() {
        override val viewType = ViewType.ERROR.intValue
    }
}
