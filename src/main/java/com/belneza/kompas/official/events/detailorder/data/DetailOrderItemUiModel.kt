/*
 * Models the rows of an order-detail list as a sealed hierarchy, where each subclass reports a
 * fixed Int view type so consumers can switch on it. Event and Ticket also implement Parcelable by
 * hand. Each writeToParcel must stay in step with its Creator, which reads fields back in exactly
 * the order they were written. An Event nests its tickets inline in its own parcel, and Error and
 * UserData are not parcelable.
 */
package com.belneza.kompas.official.events.detailorder.data

import android.os.Parcel
import android.os.Parcelable

sealed class DetailOrderItemUiModel {
    /**
     * intValue is what viewType exposes, so the values must stay distinct: a row's kind is known
     * only by this number.
     */
    enum class ViewType(val intValue: Int) {
        ERROR(0),
        USER_DATA(1),
        EVENT(2),
        TICKET(3),
    }

    abstract val viewType: Int

    data class Error(
        val code: Int,
        val message: String,
    ) : DetailOrderItemUiModel() {
        override val viewType = ViewType.ERROR.intValue
    }

    data class Event(
        var id: String,
        var thumbnail: String,
        var title: String,
        var listTicket: MutableList<Ticket>,
        var eventDateCustom: String,
        var eventTimeCustom: String,
    ) : DetailOrderItemUiModel(), Parcelable {

        /**
         * The no-arg form gives empty strings and a new empty ticket list, so each instance owns
         * its own list.
         */
        constructor() : this(
            id = "",
            thumbnail = "",
            title = "",
            listTicket = mutableListOf(),
            eventDateCustom = "",
            eventTimeCustom = "",
        )

        override val viewType = ViewType.EVENT.intValue

        override fun describeContents() = 0

        /**
         * Each ticket is written field by field inside this parcel rather than as a separate
         * Parcelable object, so Creator must read it back the same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.id)
            parcel.writeString(this.thumbnail)
            parcel.writeString(this.title)
            // ticket count first, then each ticket in order
            parcel.writeInt(this.listTicket.size)
            this.listTicket.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(this.eventDateCustom)
            parcel.writeString(this.eventTimeCustom)
        }

        class Creator : Parcelable.Creator<Event> {
            /**
             * Fields are read in write order. The ticket list is rebuilt by reading the count and
             * then calling Ticket.CREATOR that many times on the same parcel, each call consuming
             * one ticket's six values.
             */
            override fun createFromParcel(parcel: Parcel) =
                Event(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) { Ticket.CREATOR.createFromParcel(parcel) },
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<Event>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Event> = Creator()
        }
    }

    /**
     * isDiscount defaults to false, so callers that omit it get a non-discount ticket, and the
     * flag is still parceled.
     */
    data class Ticket(
        var id: String,
        var type: String,
        var price: Int,
        var total: Int,
        val line: Boolean,
        val isDiscount: Boolean = false,
    ) : DetailOrderItemUiModel(), Parcelable {
        override val viewType = ViewType.TICKET.intValue

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.id)
            parcel.writeString(this.type)
            parcel.writeInt(this.price)
            parcel.writeInt(this.total)
            // Booleans are stored as 1 or 0 and read back as != 0, so any nonzero value restores
            // true.
            parcel.writeInt(if (this.line) 1 else 0)
            parcel.writeInt(if (this.isDiscount) 1 else 0)
        }

        class Creator : Parcelable.Creator<Ticket> {
            override fun createFromParcel(parcel: Parcel) =
                Ticket(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )

            override fun newArray(size: Int) = arrayOfNulls<Ticket>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ticket> = Creator()
        }
    }

    data class UserData(
        val name: String,
        val gender: String,
        val emailAddress: String,
        val whatsappNumber: String,
    ) : DetailOrderItemUiModel() {
        override val viewType = ViewType.USER_DATA.intValue

        constructor() : this(
            "",
            "",
            "",
            "",
        )
    }
}
